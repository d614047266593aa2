/*
 * Forwards each Timber logging call made on this tree to every tree in Timber.treeArray, so one
 * Timber.Tree reference can stand for the whole set of planted trees. Every overload spreads its
 * varargs and passes them on unchanged, which leaves tag lookup and formatting to the receiving
 * trees. plant adds to Timber.trees under that list's lock and then rebuilds treeArray, while the
 * logging calls read the array without locking and see it as it was when they started.
 */
package app.log

import timber.log.Timber

class ForestTree : Timber.Tree() {
    override fun d(message: String?, vararg args: Any?) {
        // With no trees planted the array is empty and the call does nothing; the same holds for
        // every forwarding method in this class.
        Timber.treeArray.forEach { it.d(message, *args) }
    }
    override fun d(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.treeArray.forEach { it.d(t, message, *args) }
    }
    override fun e(message: String?, vararg args: Any?) {
        Timber.treeArray.forEach { it.e(message, *args) }
    }
    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.treeArray.forEach { it.e(t, message, *args) }
    }
    /**
     * None of the forwarding overloads here calls this sink, so this tree formats no message
     * itself; reaching it by any other route throws AssertionError.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        throw AssertionError()
    }
    override fun w(message: String?, vararg args: Any?) {
        Timber.treeArray.forEach { it.w(message, *args) }
    }
    override fun w(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.treeArray.forEach { it.w(t, message, *args) }
    }
    override fun w(t: Throwable?) {
        Timber.treeArray.forEach { it.w(t) }
    }
    override fun log(priority: Int, message: String?, vararg args: Any?) {
        Timber.treeArray.forEach { it.log(priority, message, *args) }
    }
    override fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        Timber.treeArray.forEach { it.log(priority, t, message, *args) }
    }
    override fun log(priority: Int, t: Throwable?) {
        Timber.treeArray.forEach { it.log(priority, t) }
    }
    override fun i(message: String?, vararg args: Any?) {
        Timber.treeArray.forEach { it.i(message, *args) }
    }
    override fun i(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.treeArray.forEach { it.i(t, message, *args) }
    }
    override fun i(t: Throwable?) {
        Timber.treeArray.forEach { it.i(t) }
    }
    override fun v(message: String?, vararg args: Any?) {
        Timber.treeArray.forEach { it.v(message, *args) }
    }
    override fun v(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.treeArray.forEach { it.v(t, message, *args) }
    }
    override fun v(t: Throwable?) {
        Timber.treeArray.forEach { it.v(t) }
    }
    override fun wtf(message: String?, vararg args: Any?) {
        Timber.treeArray.forEach { it.wtf(message, *args) }
    }
    override fun wtf(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.treeArray.forEach { it.wtf(t, message, *args) }
    }
    override fun wtf(t: Throwable?) {
        Timber.treeArray.forEach { it.wtf(t) }
    }

    override fun d(t: Throwable?) {
        Timber.treeArray.forEach { it.d(t) }
    }

    override fun e(t: Throwable?) {
        Timber.treeArray.forEach { it.e(t) }
    }

    /**
     * Planting this tree into itself is refused, because it would then forward to itself and
     * recurse without end. Duplicates are not checked, so a tree planted twice receives each
     * message twice.
     */
    fun plant(tree: Timber.Tree) {
        require(tree !== this) { "Cannot plant Timber into itself." }
        synchronized(Timber.trees) {
            Timber.trees.add(tree)
            Timber.treeArray = Timber.trees.toTypedArray()
        }
    }
    /**
     * Only trees already in the current array get the tag. explicitTag is Timber's per-thread tag,
     * so it applies to the next call made from this thread.
     */
    fun setTagForAll(tag: String?) {
        Timber.treeArray.forEach { it.explicitTag.set(tag) }
    }
}
