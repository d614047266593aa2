/*
 * An empty class with no fields or members.
 */
package app1001.common.domain.model

class CallToAction
