/*
 * Unit-tests helper classes of the app: statement binding, a seconds-plus-nanoseconds time span,
 * DNS, MAC and map helpers, and several `Parcelable` data classes. `Plain` runs on the plain JUnit
 * runner. `Parcels` needs Robolectric for a real `Parcel`, `Bundle` and `Binder`. The TimeSpan
 * tests pin down the representation as a second count plus a nanosecond part from 0 up to
 * 999,999,999, with the sign carried by the seconds. They also check carry, borrow and overflow at
 * the edges of `Long`.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight

import android.accounts.Account
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.sqlite.BoundStatement
import app.sqlite.SqliteProgram
import app.time.TimeSpan
import app.ui.compat.CompatUtils
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.experimental.runners.Enclosed
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.connection.data.ClientConfig
import service.connection.data.ExtendedDataResponse
import service.connection.data.ResponseEntry
import service.connection.data.ServiceRequest
import service.connection.data.TypedListResponse
import service.connection.data.ValidationRequest
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac

/**
 * `Enclosed` runs each nested class as its own test class, so each one keeps its own runner.
 */
@RunWith(Enclosed::class)
class InternalPiecesTest {

    class Plain {
        /**
         * Records every bind call as text with its position, so the test can compare the whole
         * sequence of calls in order.
         */
        private class Recorder : SqliteProgram {
            val calls = mutableListOf<String>()
            override fun bindNull(position: Int) { calls += "null@$position" }
            override fun bindLong(position: Int, value: Long) { calls += "long@$position=$value" }
            override fun bindDouble(value: Double, position: Int) { calls += "double@$position=$value" }
            override fun bindString(position: Int, value: String) { calls += "string@$position=$value" }
            override fun bindBlob(position: Int, value: ByteArray) { calls += "blob@$position=${value.toList()}" }
            override fun close() {}
        }

        @Test
        fun boundStatementBindsEachTypeAtItsPosition() {
            // Float and double go to `bindDouble`. Long, int, short and byte go to `bindLong`.
            // Booleans become long 1 or 0. Positions start at 1.
            val args = arrayOf<Any?>(null, byteArrayOf(1, 2), 1.5f, 2.25, 7L, 8, 9.toShort(), 10.toByte(), "s", true, false)
            val rec = Recorder()
            val stmt = BoundStatement("SELECT ?", 1, args)
            stmt.bindTo(rec)
            assertEquals("SELECT ?", stmt.sql)
            assertEquals(listOf("null@1", "blob@2=[1, 2]", "double@3=1.5", "double@4=2.25", "long@5=7", "long@6=8",
                "long@7=9", "long@8=10", "string@9=s", "long@10=1", "long@11=0"), rec.calls)
            val none = Recorder()
            // With no arguments nothing is bound. The two-argument form binds its single string at
            // position 1.
            BoundStatement("SELECT 1").bindTo(none)
            BoundStatement("SELECT ?", arrayOf("x")).bindTo(none)
            assertEquals(listOf("string@1=x"), none.calls)
        }

        @Test
        fun boundStatementRejectsUnsupportedTypeWithMessage() {
            val rec = Recorder()
            try {
                // A Char is not a supported type. Binding stops at it, so "a" at position 1 is
                // already bound, and the message names the value and its position, 2.
                BoundStatement("q", 1, arrayOf<Any?>("a", 'c')).bindTo(rec)
                fail()
            } catch (e: IllegalArgumentException) {
                assertEquals("Cannot bind c at index 2 Supported types: null, byte[], float, double, long, int, short, byte, string", e.message)
            }
            assertEquals(listOf("string@1=a"), rec.calls)
        }

        @Test
        fun boundStatementHexTableMapsBothCases() {
            // The test expects the table, indexed by character code, to map each hex digit in
            // either case to its value, and the other listed characters to -1.
            val table = BoundStatement(12).second as ByteArray
            val hex = "0123456789abcdef"
            for (i in hex.indices) {
                assertEquals(i.toByte(), table[hex[i].code])
                assertEquals(i.toByte(), table[hex[i].uppercaseChar().code])
            }
            for (c in "gG/:@`z ") assertEquals((-1).toByte(), table[c.code])
        }

        @Test
        fun timeSpanFactories() {
            // The constructor takes nanoseconds first and then seconds. Zero inputs give back the
            // shared `ZERO` instance. For example, -1500 ms becomes -2 s plus 500,000,000 ns.
            assertSame(TimeSpan.ZERO, TimeSpan.ofMillis(0))
            assertSame(TimeSpan.ZERO, TimeSpan.ofSecondsNanos(0, 0))
            assertEquals(TimeSpan(345_000_000, 12), TimeSpan.ofMillis(12_345))
            assertEquals(TimeSpan(500_000_000, -2), TimeSpan.ofMillis(-1_500))
            assertEquals(TimeSpan(0, -3), TimeSpan.ofMillis(-3_000))
            assertEquals(12_345L, TimeSpan.ofMillis(12_345).toMillis())
            // `toMillis` drops the sub-millisecond nanoseconds: -2 s plus 500,999,999 ns gives
            // -2000 + 500 = -1500 ms.
            assertEquals(-1_500L, TimeSpan(500_999_999, -2).toMillis())
        }

        @Test
        fun timeSpanArithmeticCarriesAndBorrows() {
            val t = TimeSpan(900_000_000, 5)
            assertSame(t, t.plusSecondsNanos(0, 0))
            // 5.9 s plus 0.2 s is 6.1 s, so the nanoseconds wrap and carry one second.
            assertEquals(TimeSpan(100_000_000, 6), t.plusSecondsNanos(0, 200_000_000))
            // A negative nanosecond argument borrows: 5 s + 3 s − 0.2 s = 7.8 s.
            assertEquals(TimeSpan(800_000_000, 7), TimeSpan(0, 5).plusSecondsNanos(3, -200_000_000))
            // Nanoseconds beyond one second are folded into seconds: 5.9 + 1 + 2 = 8.9 s.
            assertEquals(TimeSpan(900_000_000, 8), t.plusSecondsNanos(1, 2_000_000_000))
            // 1.0 s − 1.5 s = −0.5 s, stored as −1 s plus 500,000,000 ns.
            assertEquals(TimeSpan(500_000_000, -1), TimeSpan.ofMillis(1_000).minus(TimeSpan.ofMillis(1_500)))
            assertSame(TimeSpan.ZERO, t.minus(t))
            // −1 − MIN_VALUE is exactly MAX_VALUE, so it fits. The same subtraction from +1 in the
            // overflow test does not fit.
            assertEquals(TimeSpan(0, Long.MAX_VALUE), TimeSpan(0, -1).minus(TimeSpan(0, Long.MIN_VALUE)))
            assertTrue(TimeSpan(1, 5) > TimeSpan(0, 5))
            // Seconds are compared first, then nanoseconds.
            assertTrue(TimeSpan(999_999_999, 4) < TimeSpan(0, 5))
        }

        @Test
        fun timeSpanOverflowThrows() {
            // Each operation must throw `ArithmeticException`. The last one overflows when
            // MAX_VALUE/999 seconds are multiplied up to milliseconds.
            for (op in listOf<() -> Any>(
                { TimeSpan(0, Long.MAX_VALUE).plusSecondsNanos(1, 0) },
                { TimeSpan(999_999_999, Long.MAX_VALUE).plusSecondsNanos(0, 1) },
                { TimeSpan(0, 1).minus(TimeSpan(0, Long.MIN_VALUE)) },
                { TimeSpan(0, Long.MAX_VALUE / 999).toMillis() })) {
                try {
                    op(); fail()
                } catch (expected: ArithmeticException) {
                }
            }
        }

        @Test
        fun timeSpanToString() {
            // ISO-8601 duration text: hours and minutes are split out, and fractional seconds are
            // trimmed. Negative parts each carry their own sign, as in "PT-1M-5S".
            assertEquals("PT0S", TimeSpan.ZERO.toString())
            assertEquals("PT1H", TimeSpan(0, 3600).toString())
            assertEquals("PT1H1M1.005S", TimeSpan(5_000_000, 3661).toString())
            assertEquals("PT-0.5S", TimeSpan(500_000_000, -1).toString())
            assertEquals("PT-1.5S", TimeSpan.ofMillis(-1_500).toString())
            assertEquals("PT-1M-5S", TimeSpan(0, -65).toString())
        }

        @Test
        fun compatUtilsDnsLookupGivesAllHosts() {
            // The result must match `InetAddress.getAllByName` exactly, and an unresolvable name
            // must throw `UnknownHostException`.
            val hosts = CompatUtils().lookup("localhost")
            assertFalse(hosts.isEmpty())
            assertTrue(hosts.all { it.isLoopbackAddress })
            assertEquals(InetAddress.getAllByName("localhost").toList(), hosts)
            try {
                CompatUtils().lookup("[no-such-host")
                fail()
            } catch (expected: UnknownHostException) {
            }
        }

        @Test
        fun compatUtilsMacAndMap() {
            val utils = CompatUtils()
            // A null provider picks the default provider. A given provider must be the one the
            // returned `Mac` uses. An unknown algorithm throws `NoSuchAlgorithmException`.
            val mac = utils.getInstance("HmacSHA256", null)
            assertEquals("HmacSHA256", mac.algorithm)
            val provider = Mac.getInstance("HmacSHA1").provider
            assertSame(provider, utils.getInstance("HmacSHA1", provider).provider)
            try {
                utils.getInstance("NoSuchMac", null)
                fail()
            } catch (expected: NoSuchAlgorithmException) {
            }
            // The map keeps insertion order, and each call returns a new empty map.
            val map = utils.createMap()
            for (k in listOf("b", "a", "c")) map[k] = k.uppercase()
            assertEquals(listOf("b", "a", "c"), map.keys.toList())
            assertTrue(utils.createMap().isEmpty())
        }
    }

    @RunWith(RobolectricTestRunner::class)
    class Parcels {
        /**
         * Writes the value, rewinds the parcel to position 0 so the creator reads from the start,
         * and always recycles the parcel.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
            val p = Parcel.obtain()
            try {
                value.writeToParcel(p, 0)
                p.setDataPosition(0)
                return creator.createFromParcel(p)
            } finally {
                p.recycle()
            }
        }

        @Test
        fun creatorsReadBackWhatWasWritten() {
            val cc = roundTrip(ClientConfig(3, true, false, 7, 9), ClientConfig.CREATOR)
            assertEquals(listOf(3, true, false, 7, 9), listOf(cc.type, cc.isEnabled, cc.isVerified, cc.count, cc.limit))

            val vr = roundTrip(ValidationRequest(ClientConfig(1, false, true, 2, 3), true, false, intArrayOf(4, 5), 6, intArrayOf(7)),
                ValidationRequest.CREATOR)
            assertEquals(listOf(1, false, true, 2, 3), vr.clientConfig.let { listOf(it.type, it.isEnabled, it.isVerified, it.count, it.limit) })
            assertEquals(listOf(true, false, 6), listOf(vr.isEnabled, vr.isVerified, vr.count))
            assertArrayEquals(intArrayOf(4, 5), vr.ids)
            assertArrayEquals(intArrayOf(7), vr.excludedIds)

            val extras = Bundle().apply { putString("k", "v") }
            val er = roundTrip(ExtendedDataResponse(extras, arrayOf(Feature("f", 2L)), 11, vr), ExtendedDataResponse.CREATOR)
            assertEquals("v", er.extras.getString("k"))
            assertEquals(listOf("f" to 2L), er.scopes.map { it.name to it.version })
            assertEquals(11, er.version)
            assertArrayEquals(intArrayOf(4, 5), er.config.ids)

            // The binder must come back as the same object, not a copy.
            val binder = Binder()
            val sr = roundTrip(ServiceRequest(1, 2, 3, "pkg", binder, arrayOf(Scope("s1")), extras, Account("a", "t"),
                arrayOf(Feature("c", 4L)), arrayOf(Feature("x", 5L), Feature("y", 6L)), true, 13, false, "label"), ServiceRequest.CREATOR)
            assertEquals(listOf(1, 2, 3, "pkg", true, 13, false, "label"),
                listOf(sr.version, sr.serviceType, sr.clientVersion, sr.packageName, sr.enabled, sr.mode, sr.active, sr.label))
            assertSame(binder, sr.binder)
            assertEquals(listOf("s1"), sr.scopes.map { it.scopeUri })
            assertEquals("v", sr.extras.getString("k"))
            assertEquals(Account("a", "t"), sr.account)
            assertEquals(listOf("c"), sr.capabilities.map { it.name })
            assertEquals(listOf("x", "y"), sr.extraCapabilities.map { it.name })

            // A two-entry list comes back with two entries, and a null list comes back as null
            // rather than empty.
            val tl = roundTrip(TypedListResponse(8, listOf(ResponseEntry(), ResponseEntry())), TypedListResponse.CREATOR)
            assertEquals(8, tl.version)
            assertEquals(2, tl.items.size)
            assertEquals(null, roundTrip(TypedListResponse(1, null), TypedListResponse.CREATOR).items)
        }
    }
}
