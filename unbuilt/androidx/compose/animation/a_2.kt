/*
 * Gathers small stateless top-level helpers: fixed sequences of Composer calls, hash-combining
 * steps, string concatenation, map filling, creation of a property reference, and null checks on
 * arguments. Each helper works only on its arguments and keeps nothing between calls. p is the
 * only helper whose result differs between two calls with equal arguments.
 */
@file:JvmName("a_2")

package androidx.compose.animation

import androidx.compose.foundation.layout.`Arrangement$Top$1`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntOffsetKt
import androidx.fragment.app.Fragment
import androidx.media3.common.util.Log

import java.util.UUID

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

/**
 * Issues F, G, F, F on the composer in that order. z performs the same sequence, and D adds one
 * more F before G.
 */
fun A(composer: ComposerImpl) {
    composer.F()
    composer.G()
    composer.F()
    composer.F()
}

/**
 * Joins tag and value, so tag "w" with 3 gives "w3". message goes to Log.h as the first argument
 * and the joined text as the second.
 */
fun B(tag: String, value: Int, message: String) {
    val suffix = tag + value.toString()
    Log.h(message, suffix)
}

/**
 * Appends first and second to builder, then copies the builder's whole content into target,
 * including anything already in builder.
 */
fun C(builder: StringBuilder, first: String, second: String, target: StringBuilder) {
    builder.append(first)
    builder.append(second)
    target.append(builder.toString())
}

fun D(composer: Composer) {
    composer.F()
    composer.F()
    composer.G()
    composer.F()
    composer.F()
}

/**
 * One hash-combining step: (seed + hash) * prime in Int arithmetic, which wraps on overflow. b, d,
 * g, h and i repeat this step for other value types. An Int hashes to itself, so b(5, 3, 31) gives
 * (3 + 5) * 31 = 248.
 */
fun a(value: Float, seed: Int, prime: Int): Int {
    val valueHash = value.hashCode()
    return (seed + valueHash) * prime
}

fun b(value: Int, seed: Int, prime: Int): Int {
    val valueHash = value.hashCode()
    return (seed + valueHash) * prime
}

/**
 * Multiplies before dividing, and the division truncates toward zero. For example, c(7, 3, 2, 1)
 * gives 21 / 2 + 1 = 11. A divisor of 0 throws ArithmeticException.
 */
fun c(value: Int, scale: Int, divisor: Int, offset: Int): Int {
    return value * scale / divisor + offset
}

fun d(value: Long, seed: Int, prime: Int): Int {
    val valueHash = value.hashCode()
    return (seed + valueHash) * prime
}

/**
 * Calls state.b() before reading the text, then returns the text's length in characters.
 */
fun e(state: TextPreparedSelectionState, selection: BaseTextPreparedSelection<*>): Int {
    state.b()
    val text = selection.m()
    return text.length
}

fun f(node: LayoutNode): Int {
    val coordinator = node.c0()
    val inner = coordinator.h()
    return inner.N1()
}

fun g(value: String, seed: Int, prime: Int): Int {
    val valueHash = value.hashCode()
    return (seed + valueHash) * prime
}

/**
 * List.hashCode depends on the elements and their order, so equal lists give equal results.
 */
fun h(list: List<*>, seed: Int, prime: Int): Int {
    val valueHash = list.hashCode()
    return (seed + valueHash) * prime
}

fun i(value: Boolean, seed: Int, prime: Int): Int {
    val valueHash = value.hashCode()
    return (seed + valueHash) * prime
}

/**
 * Adds seed to IntOffset.e(value), then passes prime and that sum, in that order, to
 * IntOffsetKt.a.
 */
fun j(value: Long, seed: Int, prime: Int): Long {
    val offset = IntOffset.e(value) + seed
    return IntOffsetKt.a(prime, offset)
}

/**
 * Wraps the color in state through the composer, then calls composer.F() before returning that
 * state.
 */
fun k(value: Long, composer: Composer): MutableState<Color> {
    val color = Color.i(value)
    val state = SnapshotStateKt.j(color, composer)
    composer.F()
    return state
}

/**
 * Builds the column policy with the alignment from Companion.k() and calls composer.e(key) only
 * after the policy exists.
 */
fun l(verticalArrangement: `Arrangement$Top$1`, composer: Composer, key: Int): MeasurePolicy {
    val policy = ColumnKt.a(verticalArrangement, Alignment.Companion.k(), composer)
    composer.e(key)
    return policy
}

/**
 * Calls e on composer with key before the box policy is built with innerComposer, and with
 * innerKey after. The two composers may be different objects.
 */
fun m(composer: ComposerImpl, key: Int,
      propagateMinConstraints: Boolean, innerComposer: ComposerImpl, innerKey: Int): MeasurePolicy {
    composer.e(key)
    val alignment = Alignment.Companion.o()
    val policy = BoxKt.d(alignment, propagateMinConstraints, innerComposer)
    composer.e(innerKey)
    return policy
}

/**
 * Returns whatever composer.y0() yields after the F and e(key) calls.
 */
fun n(composer: ComposerImpl, key: Int): Any? {
    composer.F()
    composer.e(key)
    return composer.y0()
}

/**
 * capacity only presizes the builder. The result is always first followed by second.
 */
fun o(capacity: Int, first: String, second: String): String {
    return StringBuilder(capacity)
        .append(first)
        .append(second)
        .toString()
}

/**
 * Ignores name. Every call returns a new random UUID in its standard string form.
 */
fun p(name: String): String {
    return UUID.randomUUID().toString()
}

fun q(text: String, value: Int, suffix: Char): String {
    val builder = StringBuilder(text)
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun r(first: String, second: Int, third: String, fourth: Int): String {
    val builder = StringBuilder(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
    return builder.toString()
}

fun s(first: String, second: Int, third: String,
      fourth: Int, fifth: String): String {
    val builder = StringBuilder(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
    builder.append(fifth)
    return builder.toString()
}

/**
 * Inserts the fragment's toString form between first and second.
 */
fun t(first: String, fragment: Fragment, second: String): String {
    val builder = StringBuilder(first)
    builder.append(fragment)
    builder.append(second)
    return builder.toString()
}

/**
 * Appends to the caller's builder, which stays changed, and returns the builder's whole content,
 * not just the new text. v does the same with three strings.
 */
fun u(builder: StringBuilder, text: String, suffix: Char): String {
    builder.append(text)
    builder.append(suffix)
    return builder.toString()
}

fun v(builder: StringBuilder, first: String, second: String, third: String): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

/**
 * Builds a mutable property reference from owner, name, signature and flags and returns what
 * Reflection.f gives back for it.
 */
fun w(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> {
    return Reflection.f(
        MutablePropertyReference1Impl(owner, name, signature, flags))
}

/**
 * Puts the four pairs in order. A repeated key keeps the later value, and any value already in the
 * map under one of these keys is replaced.
 */
fun x(firstValue: Int, map: HashMap<String, Int>, firstKey: String,
      secondValue: Int, secondKey: String, thirdValue: Int, thirdKey: String,
      fourthValue: Int, fourthKey: String) {
    map.put(firstKey, firstValue)
    map.put(secondKey, secondValue)
    map.put(thirdKey, thirdValue)
    map.put(fourthKey, fourthValue)
}

// Null checks of the three arguments, each reported under the given name.
fun y(applier: Applier<*>?, applierName: String, writer: SlotWriter?, writerName: String,
      manager: RememberManager?, managerName: String) {
    Intrinsics.f(applier, applierName)
    Intrinsics.f(writer, writerName)
    Intrinsics.f(manager, managerName)
}

fun z(composer: Composer) {
    composer.F()
    composer.G()
    composer.F()
    composer.F()
}
