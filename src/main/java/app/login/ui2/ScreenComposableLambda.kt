/*
 * Turns many two-argument composable calls into one class. Each constructor packs three object
 * arguments and two ints under an id, and invoke(composer, changed) later casts them back and
 * forwards them to that id's target. For most ids changedOrIndex is the changed value, or'ed with
 * 1 and passed through g0_2.d2, while defaultsOrChanged is passed as is. Ids 1, 2 and 18 instead
 * pass changedOrIndex as a plain index and treat defaultsOrChanged as the changed value. Id 17
 * alone builds its content inline: a label, a text from third and an arrow image whose drawable
 * follows the layout direction.
 */
package app.login.ui2

import androidx.compose.ui.unit.LayoutDirection
import aj.g0_2
import android.support.v4.media.session.f0_2
import app1001.common.domain.model.Image
import app1001.common.domain.model.subscription.PackageType
import d0.j0_2
import d0.t0_2
import d2.g1_2
import d2.k0_2
import g2.z0_2
import g2.z1_2
import androidx.compose.ui.Modifier
import app.player.ui.h2_2
import app.browse.x_2
import app.ui.screens.f6_2
import app.ui.screens.g6_2
import app.ui.screens.t9_2
import qh.i0_2
import tv.app1001.android.R
import app.subscription.ui.o0
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.grace.u_2

/**
 * Composable lambda bodies; [id] selects which body runs.
 */
class ScreenComposableLambda private constructor(
  val id: Int,
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val changedOrIndex: Int,
  val defaultsOrChanged: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {

  /**
   * Id 18 keeps index in changedOrIndex and changed in defaultsOrChanged, which matches its
   * branch: the index goes first and the or-1 is applied to the changed value.
   */
  constructor(
    index: Int,
    changed: Int,
    items: List<*>,
    onDismiss: Function0<*>,
    onSelect: Function1<*, *>,
  ) : this(18, items, onDismiss, onSelect, index, changed)

  /**
   * For id 1, factory, key and content go to first, second and third, and index and changed follow
   * the same split as id 18.
   */
  constructor(
    factory: j0_2,
    key: Any?,
    index: Int,
    content: Any?,
    changed: Int,
  ) : this(1, factory, key, content, index, changed)

  /**
   * Both this overload and the one taking the modifier third put the modifier into second, so
   * branches cast second to Modifier whatever the argument order. A Modifier passed first selects
   * this overload over the all-Any? one as the more specific match.
   */
  constructor(
    modifier: Modifier,
    first: Any?,
    third: Any?,
    changed: Int,
    defaults: Int,
    id: Int,
  ) : this(id, first, modifier, third, changed, defaults)

  /**
   * Here the Int after first lands in changedOrIndex and the trailing Int in defaultsOrChanged.
   */
  constructor(
    first: Any?,
    number: Int,
    second: Any?,
    third: Any?,
    other: Int,
    id: Int,
  ) : this(id, first, second, third, number, other)

  constructor(
    first: Any?,
    third: Any?,
    modifier: Modifier,
    changed: Int,
    defaults: Int,
    id: Int,
  ) : this(id, first, modifier, third, changed, defaults)

  constructor(
    first: Any?,
    second: Any?,
    third: Any?,
    changed: Int,
    defaults: Int,
    id: Int,
  ) : this(id, first, second, third, changed, defaults)

  /**
   * Unboxes the changed flags and returns Unit for every branch.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    invoke(p1 as Composer, (p2 as Number).toInt())
    return Unit
  }

  fun invoke(composer: Composer, changed: Int) {
    when (id) {
      // Or'ing with 1 sets the lowest bit before g0_2.d2, so a stored 6 goes in as 7.
      0 -> ItemComposables.scopedContent(
        first as ItemScope, second as Modifier, third as Function3<*, *, *, *>,
        composer, g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      // The index passes unchanged, and only defaultsOrChanged gets the or-1 and d2 treatment.
      1 -> androidx.compose.foundation.lazy.layout.a.g(
        first as j0_2, second, changedOrIndex, third, composer, g0_2.d2(defaultsOrChanged or 1),
      )
      2 -> androidx.compose.foundation.lazy.layout.a.e(
        first, changedOrIndex, second as t0_2, third as Function2<*, *, *>, composer,
        g0_2.d2(defaultsOrChanged or 1),
      )
      3 -> ym.f_2.o(
        first as f6_2, second as Modifier, third as Function3<*, *, *, *>, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      4 -> ym.f_2.v(
        first as g6_2, second as Modifier, third as Function3<*, *, *, *>, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      5 -> q0.e_2.a(
        first as Function0<*>, second as d3.q_2, third as Function2<*, *, *>, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      // The call takes second before first, so the modifier leads.
      6 -> androidx.compose.ui.layout.a.a(
        second as Modifier, first as Function2<*, *, *>, third as k0_2, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      7 -> g0_2.X(
        first as g1_2, second as Modifier, third as Function2<*, *, *>, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      8 -> androidx.compose.ui.viewinterop.a.b(
        first as Function1<*, *>, second as Modifier, third as Function1<*, *>, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      9 -> m5.i_2.q(
        first as Function0<*>, second as d3.k_2, third as Function2<*, *, *>, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      10 -> kotlin.jvm.internal.k_2.i(
        first as String, second as Function2<*, *, *>, third as Function0<*>, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      11 -> ag.e_2.m0(
        first, third as Function0<*>, second as Modifier, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      12 -> ag.e_2.j0(
        second as Modifier, first as Function0<*>, third as Function0<*>, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      13 -> ag.e_2.N(
        first as l8.a0_2, third as h2_2, second as Modifier, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      14 -> ag.e_2.g0(
        first as h2_2, second as Modifier, third as Function0<*>, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      15 -> g0_2.z(
        first as h8.k_2, second as Function0<*>, third as Function1<*, *>, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      16 -> m5.i_2.p0(
        first as String, third as Function0<*>, second as Modifier, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      17 -> {
        // The test holds when changed and 0xb equals 2. Changed 2 gives 0 and may return early
        // through D() and S(), while changed 3 gives 1 and always draws.
        if (((changed and 0xb) xor 2) == 0) {
          val composerImpl = composer as ComposerImpl
          if (composerImpl.D()) {
            composerImpl.S()
            return
          }
        }
        val layoutScope = first as e3.n_2
        // Every pass clears layoutScope.a and zeroes c before any reference is taken through a().
        layoutScope.a.clear()
        layoutScope.c = 0
        val composerImpl = composer as ComposerImpl
        composerImpl.Y(213326493)
        var references = layoutScope.b
        // The references object is created once from layoutScope and cached in b, and later passes
        // reuse it.
        if (references == null) {
          references = f0_2(layoutScope)
          layoutScope.b = references
        }
        // Two successive a() calls give the text reference and then the arrow reference.
        val textReference = (references.b as e3.n_2).a()
        val arrowReference = (references.b as e3.n_2).a()
        composerImpl.Y(-1794227948)
        val referenceChanged = composerImpl.g(arrowReference)
        var remembered = composerImpl.N()
        // The constraint block is rebuilt only when g(arrowReference) is true or N() returns
        // i0_2.x, and is then stored through i0.
        if (referenceChanged || remembered === i0_2.x) {
          remembered = ki.j_2(arrowReference, 21)
          composerImpl.i0(remembered)
        }
        val constrainBlock = remembered as Function1<*, *>
        composerImpl.s(false)
        val textModifier = e3.m_2(textReference, constrainBlock)
        val measurePolicy = a0.a0_2.a(a0.o_2.c, eh.i_2.T, composerImpl, 0)
        val keyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = jm.b_2.T(composerImpl, textModifier)
        val constructor = f2.f_2.b
        // As in the other node-building code, an applier that is not an Applier leads to sb.a.d1()
        // and a NullPointerException.
        if (composerImpl.a_2 !is Applier<*>) {
          sb.a.d1()
          throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.O) {
          composerImpl.m(constructor)
        } else {
          composerImpl.l0()
        }
        sb.a.K1(composerImpl, measurePolicy, f2.f_2.f)
        sb.a.K1(composerImpl, localMap, f2.f_2.e)
        val setKeyHash = f2.f_2.i
        if (composerImpl.O || composerImpl.N() != keyHash) {
          l0.i_2.y(keyHash, composerImpl, keyHash, setKeyHash)
        }
        sb.a.K1(composerImpl, materialized, f2.f_2.c)
        // The first text is the localized R.string.language label. The second is third as a String
        // and takes defaultsOrChanged and 0xe as its flags.
        t9_2.b(
          y6.c_2.b(R.string.language, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
          false, 0, 0, null, z0_2.A(composerImpl).h, composerImpl, 0, 0, 65534,
        )
        t9_2.b(
          third as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          z0_2.A(composerImpl).h, composerImpl, defaultsOrChanged and 0xe, 0, 65534,
        )
        // s(true) comes after both texts and before the arrow is drawn with its own constrained
        // modifier.
        composerImpl.s(true)
        val arrowBlock = hl.k0_2.j
        val arrowModifier = e3.m_2(arrowReference, arrowBlock)
        androidx.compose.foundation.a.c(
          ym.f_2.X1(
            if (composerImpl.l(z1_2.l) == LayoutDirection.Ltr) R.drawable.arrow_right else R.drawable.arrow_left,
            composerImpl,
            0,
          ),
          null, arrowModifier, null, null, 0f, null, composerImpl, 56, 120,
        )
        // s(false) ends the branch, after the Y(213326493) call made near its start.
        composerImpl.s(false)
      }
      // The index comes first, then the items list and the dismiss and select callbacks stored by
      // the id-18 constructor.
      18 -> ag.e_2.q(
        changedOrIndex, first as List<*>, second as Function0<*>, third as Function1<*, *>, composer,
        g0_2.d2(defaultsOrChanged or 1),
      )
      19 -> pl.i_2.c(
        first as x_2, second as Function1<*, *>, third as Function0<*>, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      20 -> g0_2.o0(
        first as Function0<*>, third as o0, second as Modifier, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      21 -> ag.e_2.j(
        first as Function0<*>, third as LayoutDirection, second as Modifier, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      22 -> g0_2.c0(
        first as Function0<*>, second as Function0<*>, third as vl.o_2, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      23 -> u_2.a(
        first as PackageType, third as String, second as Modifier, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      24 -> ag.e_2.f(
        second as Modifier, first as Image, third as Function0<*>, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      // Id 25 is the last listed id, and any other value reaches the bm.m_2.a call after it.
      25 -> ag.e_2.B(
        first as String, second as String, third as Function0<*>, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
      else -> bm.m_2.a(
        first as bm.e_2, second as bm.f_2, third as Function2<*, *, *>, composer,
        g0_2.d2(changedOrIndex or 1), defaultsOrChanged,
      )
    }
  }
}
