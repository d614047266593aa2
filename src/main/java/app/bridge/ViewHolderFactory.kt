/*
 * Exposes the ViewHolder constructor as a function from View to ViewHolder.
 */
package app.bridge

import android.view.View

val ViewHolderFactory: Function1<View, ViewHolder> = ::ViewHolder
