package com.galsavik.appEconomySP.activities

import androidx.compose.material.k2_2
import f1.m_2
import f1.p_2
import theme.FontResources
import app.utils.AppUtils
import x2.n_2
import x2.r_2
import y1.j0_2

internal class TransactionItemContent(
	val items: List<String>,
	val index: Int
) : (m_2, Int) -> Unit {
	/**
	 * Renders items[index]; an index outside items throws instead of rendering nothing.
	 */
	override fun invoke(composer: m_2, flags: Int) {
		// skip when nothing changed and the composer allows skipping
		if ((flags and 0b1011) == 2 && composer.k()) {
			composer.M()
		} else {
			// This trace start and the end call below use the same check, so they stay paired.
			if (p_2.I()) p_2.U(-1693039853, flags, -1, "com.galsavik.appEconomySP.activities.TransactionHistoryActivity.TransactionContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransactionHistoryActivity.kt:252)")
			k2_2.b(
				items[index],
				null,
				j0_2.d(if (AppUtils.enabled) 4294177779 else 4281019179),
				0L,
				null,
				null,
				n_2.a(
					r_2.b(
						FontResources.textFont,
						null,
						0,
						0,
						14,
						null
					)
				),
				0L,
				null,
				null,
				0L,
				0,
				false,
				0,
				0,
				null,
				null,
				composer,
				0,
				0,
				131002
			)
			if (p_2.I()) p_2.T()
		}
	}
}
