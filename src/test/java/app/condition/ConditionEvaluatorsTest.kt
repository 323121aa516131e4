package app.condition

import app.campaign.ArrayFilterType
import app.campaign.CampaignAttributeFilter
import app.campaign.FilterOperator.*
import app.campaign.ValueType
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each data type's evaluator decides true and false, and a malformed tracked value is rejected (thrown). */
@RunWith(RobolectricTestRunner::class)
class ConditionEvaluatorsTest {
    private fun j(s: String) = Json.parseToJsonElement(s)
    private fun check(e: ConditionEvaluator, f: CampaignAttributeFilter, yes: String, no: String) {
        assertEquals(true, e.evaluate2(f, j(yes)))
        assertEquals(false, e.evaluate2(f, j(no)))
    }

    @Test fun eachTypeDecides() {
        check(BoolEvaluator(), CampaignAttributeFilter(EQUAL_TO, j("true")), "true", "false")
        check(DoubleEvaluator(), CampaignAttributeFilter(BETWEEN, j("1"), j("5")), "1", "5")
        check(DoubleArrayEvaluator(), CampaignAttributeFilter(IN, j("[1,2]"), arrayFilterType = ArrayFilterType.ALL_OF), "[1,2]", "[1,3]")
        check(StringArrayEvaluator(), CampaignAttributeFilter(STARTS_WITH, j("\"sky\""), caseSensitive = false), "[\"Pond\",\"SKY racers\"]", "[\"Pond\"]")
        check(DateEvaluator(), CampaignAttributeFilter(BEFORE, j("\"2026-01-02T00:00:00Z\""), valueType = ValueType.ABSOLUTE),
            "\"2025-12-01T00:00:00Z\"", "\"2026-02-01T00:00:00Z\"")
        // with no filter value only EXISTS passes
        assertEquals(true, BoolEvaluator().evaluate2(CampaignAttributeFilter(EXISTS), j("1")))
        assertEquals(true, DateEvaluator().evaluate2(CampaignAttributeFilter(EXISTS), j("\"2026-01-02T00:00:00Z\"")))
        assertEquals(false, BoolEvaluator().evaluate2(CampaignAttributeFilter(EQUAL_TO), j("true")))
    }

    @Test fun malformedValueIsRejected() {
        assertThrows(IllegalStateException::class.java) { BoolEvaluator().evaluate2(CampaignAttributeFilter(EQUAL_TO, j("true")), j("\"yes\"")) }
        assertThrows(NumberFormatException::class.java) { DoubleEvaluator().evaluate2(CampaignAttributeFilter(EQUAL_TO, j("1")), j("\"one\"")) }
        assertThrows(IllegalArgumentException::class.java) {
            DateEvaluator().evaluate2(CampaignAttributeFilter(ON, j("\"2026-01-02T00:00:00Z\""), valueType = ValueType.ABSOLUTE), j("\"2nd Jan\""))
        }
    }
}
