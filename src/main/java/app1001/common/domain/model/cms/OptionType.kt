/*
 * The kinds of option, matched by constant name; undefined is Option's default type.
 */
package app1001.common.domain.model.cms

enum class OptionType {
    subscription, redeemVoucher, undefined
}
