/*
 * Robolectric tests drive bundled library parts directly with hand-built inputs: the JSON stream
 * encoder and the profile writer, flow collectors and transform loops, channel, store and
 * file-observer bodies, the multi-purpose AppHelper class, and collection-view utilities. Desc and
 * Obj describe and hold a value tree, and ser turns that tree into encoder calls, one element per
 * value in declaration order. withSdk changes Build.VERSION.SDK_INT for a single block and then
 * restores it. The Robolectric application in ctx supplies files, assets and broadcasts to the
 * tests.
 */
package app

import android.app.Activity
import android.content.*
import android.content.res.Configuration
import android.os.*
import android.view.Menu
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import app.ads.AbstractCollectionMap
import app.ads.AppHelper
import app.encoding.JsonStreamEncoder
import app.flow.*
import app.reflect.ThrowableMethods
import descriptors.*
import encoders.Encoder
import jsonformat.*
import jsoninternal.*
import jsonoutput.*
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.EnumMap
import java.util.concurrent.Executor

/**
 * Minimal SerialDescriptor: the kind and serial name are fixed when it is built, element names are
 * looked up by index in names, so an index past the list throws IndexOutOfBoundsException, and
 * every descriptor reports itself as not nullable.
 */
private open class Desc(val k: Any, val n: String, val names: List<String> = listOf(), val ann: List<Annotation> = listOf()) :
    SerialDescriptor {
    override fun getKind() = k
    override fun getAnnotations() = ann
    override fun getSerialName() = n
    override fun isNullable() = false
    override fun getElementName(index: Int) = names[index]
}

/**
 * Values are paired with names by position, so values[i] is written under desc.names[i]; a value
 * list longer than the name list fails when its name is looked up.
 */
private class Obj(val desc: Desc, vararg val values: Any?)

/**
 * Class-kind descriptor with the given element names and no annotations.
 */
private fun cls(name: String, vararg names: String) = Desc(SerialKinds.classKind, name, names.toList())
private val LIST = Desc(SerialKinds.listKind, "list")

/** Plays a generated serializer. */
private fun ser(v: Any?): serializers.SerializationStrategy<Any?> = object : serializers.SerializationStrategy<Any?> {
    /**
     * Leaves and null report a kotlin.String descriptor; only a nested Obj reports its own, and
     * that descriptor carries the list or map kind that the expected output shows as an array or
     * an object.
     */
    override fun getDescriptor(): SerialDescriptor = if (v is Obj) v.desc else Desc("STRING", "kotlin.String")
    override fun serialize(e: Encoder, value: Any?) {
        // Dispatches on the runtime type; Int and Long go to separate encoder calls, and a value
        // of any other type matches no branch and writes nothing from here.
        when (value) {
            null -> e.encodeNull()
            is String -> e.encodeString(value)
            is Int -> e.encodeInt(value)
            is Long -> e.encodeLong(value)
            is Double -> e.encodeDouble(value)
            is Boolean -> e.encodeBoolean(value)
            is Obj -> {
                val c = e.beginStructure(value.desc)
                // Each child goes through its own ser strategy via encodeNullableElement, so a
                // null child ends up in encodeNull, or is dropped when explicitNulls is off, as
                // the second test expects.
                value.values.forEachIndexed { i, x -> c.encodeNullableElement(value.desc, i, ser(x), x) }
                c.endStructure(value.desc)
            }
        }
    }
}

/** As Json.encodeToString starts it. */
private fun encode(root: Obj, cfg: JsonConfiguration = JsonConfiguration()): String {
    val out = support.JsonStringWriter()
    // The root is written in OBJ mode. If encoding throws, nothing is returned, and the exception
    // message carries the output written up to that point.
    JsonStreamEncoder(Composer(out), Json(cfg), WriteMode.OBJ, arrayOfNulls(4)).encodeSerializableValue(ser(root), root)
    return out.toString()
}

/**
 * Only its JsonClassDiscriminator annotation is used: the second test reads the annotation from
 * this class and attaches it to a nested descriptor, which then writes its type under kind instead
 * of type.
 */
@JsonClassDiscriminator(discriminator = "kind")
private class Tagged

/**
 * The block sends each argument in turn to the collector c, passing k along, and returns Unit when
 * all of them are sent.
 */
private fun flowOf(vararg v: Any?) = a7.e_2 { c, k -> v.forEach { c.emit(it, k) }; Unit }

/**
 * Sets SDK_INT through reflection for the block and puts the old value back in finally, so a
 * failing assertion inside does not leak the changed level into later tests.
 */
private fun <T> withSdk(sdk: Int, block: () -> T): T {
    val old = Build.VERSION.SDK_INT
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    try {
        return block()
    } finally {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", old)
    }
}

/**
 * Returns true from every onMenuOpened call and records the feature id it was given, which the
 * menu callback test checks.
 */
class MenuActivity : Activity() {
    var opened = 0
    override fun onMenuOpened(featureId: Int, menu: Menu) = true.also { opened = featureId }
}

@RunWith(RobolectricTestRunner::class)
class BundledPartsTest {
    /**
     * JUnit makes a new instance for each test method, so these three fields are created fresh for
     * every test.
     */
    private val ctx = RuntimeEnvironment.getApplication()
    private val scope = x6.f0_2.scope(EmptyCoroutineContext)
    private val k = x6.r_2()

    @Test
    fun encoderWritesFieldsAsJson() {
        // One field of each kind: a string with an escaped quote, an Int, a Long, a Double, a
        // Boolean, a null, a list, a map and a nested class.
        val ad = Obj(cls("Ad", "name", "count", "size", "ratio", "live", "note", "tags", "hits", "inner"), "a\"b", 3, 10L, 1.5,
            true, null, Obj(LIST, "x", "y"), Obj(Desc(SerialKinds.mapKind, "map"), 1, true, false, 2.0), Obj(cls("In", "id"), "i"))
        // Map values alternate key and value, so the Int 1 and the Boolean false become quoted
        // keys while true and 2.0 stay plain JSON values; the Long 10 is written without a suffix.
        assertEquals("""{"name":"a\"b","count":3,"size":10,"ratio":1.5,"live":true,"note":null,"tags":["x","y"],""" +
            """"hits":{"1":true,"false":2.0},"inner":{"id":"i"}}""", encode(ad))
    }

    @Test
    fun encoderDiscriminatorNullsAndNonFiniteRules() {
        // ALL_JSON_OBJECTS adds a discriminator to each class-kind object, and turning
        // explicitNulls off drops the null note field entirely.
        val cfg = JsonConfiguration().apply { classDiscriminatorMode = ClassDiscriminatorMode.ALL_JSON_OBJECTS; explicitNulls = false }
        val tag = Tagged::class.java.getAnnotation(JsonClassDiscriminator::class.java)
        val ad = Obj(cls("Ad", "note", "inner", "tags"), null,
            Obj(Desc(SerialKinds.classKind, "In", listOf("id"), listOf(tag)), "i"), Obj(LIST, "x"))
        // The root Ad is tagged under the default key type, the nested In is tagged under kind
        // from its annotation, and the list gets no tag because it is not an object.
        assertEquals("""{"type":"Ad","inner":{"kind":"In","id":"i"},"tags":["x"]}""", encode(ad, cfg))
        val nan = Obj(cls("P", "n", "r"), "a", Double.NaN)
        // NaN is rejected by default. The exception message ends with the output so far, cut off
        // right after NaN with no closing brace.
        assertTrue(assertThrows(JsonEncodingException::class.java) { encode(nan) }.message!!.endsWith("""Current output: {"n":"a","r":NaN"""))
        // With allowSpecialFloatingPointValues the same value is written as a bare NaN and the
        // object is closed normally.
        assertEquals("""{"n":"a","r":NaN}""", encode(nan, JsonConfiguration().apply { allowSpecialFloatingPointValues = true }))
    }

    @Test
    fun profileWriterPicksVersionAndPostsResultToReceiver() {
        val file = File(ctx.filesDir, "primary.prof")
        // Runs each task on the calling thread, so each result is in place before the next line
        // runs.
        val direct = Executor { it.run() }
        for ((sdk, v) in mapOf(34 to "015", 30 to "010", 27 to "009", 26 to "005", 24 to "001", 35 to null)) withSdk(sdk) {
            val w = JsonStreamEncoder(ctx.assets, direct, AppHelper(null, 0), "p", file)
            // The first three bytes of writeMode are the version chosen for each level, for
            // example 30 gives 010; for 35 the test expects null, and the safe call keeps it null.
            assertEquals("sdk $sdk", v, (w.writeMode as ByteArray?)?.let { String(it, 0, 3) })
        }
        // The library's receiver writes the profile while its broadcast runs; the result code goes to the sender
        val receiver = object : ProfileInstallReceiver() {
            override fun onReceive(c: Context, i: Intent) {
                // The receiver itself is passed to AppHelper, which is what lets the later
                // dispatchAsync results reach this broadcast.
                val w = JsonStreamEncoder(c.assets, direct, AppHelper(this, 0), "geoid_map/README.md", file)
                // A missing asset and an asset stored compressed both give null. Only the
                // compressed one logs a diagnostic, and that is the first expected log line.
                assertNull(w.openAssetStream("missing.prof", c.assets))
                assertNull(w.openAssetStream("geoid_map/README.md", c.assets)) // stored compressed
                // Two results in order: 1 logs success and 7 logs the IO failure with its message.
                // The code set last, 7, is the one the final receiver reads.
                w.dispatchAsync(1, null)
                w.dispatchAsync(7, IOException("disk"))
            }
        }
        // RECEIVER_NOT_EXPORTED together with setPackage keeps the test broadcast inside this app.
        ctx.registerReceiver(receiver, IntentFilter("test.PROFILE"), Context.RECEIVER_NOT_EXPORTED)
        var code = 0
        // The final receiver of the ordered broadcast runs after the library's receiver and copies
        // the resultCode that receiver left.
        ctx.sendOrderedBroadcast(Intent("test.PROFILE").setPackage(ctx.packageName), null, object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { code = resultCode }
        }, null, 0, null, null)
        // Nothing is delivered until the main looper is idled; without this step code stays 0 and
        // the log list is empty.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, code)
        // Each log message is joined with its throwable's message, so the IO failure appears as
        // RESULT_IO_EXCEPTION followed by disk.
        val logs = ShadowLog.getLogsForTag("ProfileInstaller").map { it.msg + (it.throwable?.message ?: "") }
        assertEquals(listOf("DIAGNOSTIC_PROFILE_IS_COMPRESSED", "RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTIONdisk"), logs)
    }

    @Test
    fun firstSingleAndTransformWhileCollectors() {
        assertEquals(1, a7.z0_2.first(flowOf(1, 2), k))
        val one = Ref.ObjectRef<Any?>().apply { element = b7.c_2.NULL }
        flowOf(5).collect(SingleValueCollector(one, 2), k)
        assertEquals(5, one.element)
        // With argument 2 and the ref starting at b7.c_2.NULL, one emission is stored, as shown
        // above; a second emission throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { flowOf(1, 2).collect(SingleValueCollector(Ref.ObjectRef<Any?>().apply { element = b7.c_2.NULL }, 2), k) }
        val orNull = Ref.ObjectRef<Any?>()
        val c = SingleValueCollector(orNull, 1)
        // With argument 1 the first value is kept, and the flow is stopped by an exception whose
        // owner is this same collector, so 4 is never stored.
        assertSame(c, assertThrows(b7.a_2::class.java) { flowOf(3, 4).collect(c, k) }.owner)
        assertEquals(3, orNull.element)
        // A first() whose flow suspends hands the value emitted on resume, or the missing-element failure, to its completion
        val gate = x6.r_2()
        val got = x6.r_2()
        // The flow body suspends on gate, so first returns COROUTINE_SUSPENDED. When gate
        // completes, the resumed value goes through invokeSuspend into emit.
        assertSame(kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED, a7.z0_2.first(a7.e_2 { c, k -> gate.await(object : f6.c_2(k) {
            override fun invokeSuspend(result: Any?) = c.emit(result, this) }) }, got))
        gate.complete(9)
        assertEquals(9, got.await(got))
        val late = x6.r_2()
        val none = x6.r_2()
        // This flow suspends and then ends without emitting anything, so its completion receives
        // NoSuchElementException.
        assertSame(kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED, a7.z0_2.first(a7.e_2 { _, k -> late.await(k) }, none))
        late.complete(Unit)
        assertThrows(NoSuchElementException::class.java) { none.await(none) }
        // transformWhile stops when its block says so; an abort from another collector is passed on
        val seen = ArrayList<Any?>()
        val down = a7.f_2 { v, _ -> seen.add(v); Unit }
        // The block forwards each value and returns whether to continue. It returns false at 3, so
        // 3 is still forwarded, but 4 and 5 are never reached.
        val block: (Any?, Any?, Any?) -> Any? = { c, v, k -> (c as a7.f_2).emit(v, k as d6.e_2); (v as Int) < 3 }
        assertEquals(Unit, FlowCollectTask(flowOf(1, 2, 3, 4, 5), block, k).invoke(down, k))
        assertEquals(listOf(1, 2, 3), seen)
        val foreign = b7.a_2(Any())
        // An exception thrown by the upstream flow is not this task's own stop signal, so it comes
        // out unchanged, the same instance, instead of ending the loop quietly.
        assertSame(foreign, assertThrows(b7.a_2::class.java) { FlowCollectTask(a7.e_2 { _, _ -> throw foreign }, block, k).invoke(down, k) })
    }

    @Test
    fun channelAndStoreBodiesSendAndEmit() {
        val seen = ArrayList<Any?>()
        val channelFlow = object : a7.d_2(EmptyCoroutineContext, -3, null) {
            // The body sends a and then null, and the collector receives both, including the null.
            override fun collectTo(s: z6.t_2, cont: d6.e_2) = (s as z6.s_2).channel.send(cont, "a").let { s.channel.send(cont, null) }
        }
        channelFlow.collect(a7.f_2 { v, _ -> seen.add(v); Unit }, k)
        assertEquals(listOf("a", null), seen)
        // trySendBlocking: the element is sent, a closed channel comes back as a result
        val ch = z6.e_2(4)
        // A successful send returns a result whose isSuccess is true and leaves x in the channel
        // for poll.
        assertTrue((FlowCollectTask(ch, "x", k, 7).invoke(scope, k) as z6.l_2).isSuccess)
        assertEquals("x", ch.poll())
        val cause = IOException("gone")
        ch.close(cause)
        // Once the channel is closed with a cause, the returned result holds that same cause
        // instance.
        assertSame(cause, ((FlowCollectTask(ch, "y", k, 7).invoke(scope, k) as z6.l_2).holder as z6.j_2).cause)
        // DataStore data: the current value, then each newer one, the collection going on; updateData: the transformed value
        lateinit var store: r0.e0_2
        // store is lateinit because the handler refers back to it. For each message the handler
        // applies the transform to the last state's value, publishes the new value with version
        // plus one, and then completes the ack with it.
        store = r0.e0_2(scope, { m, c ->
            m as r0.q0
            val next = m.transform.invoke((m.lastState as r0.e_2).value, c)
            store.cache.flow.value = r0.e_2(next, m.lastState.version + 1)
            m.ack.complete(next)
        })
        // Seeds version 1 holding v1, so reading data starts from it.
        store.cache.flow.value = r0.e_2("v1", 1)
        val got = ArrayList<Any?>()
        val collecting = x6.r_2()
        // The data collection stays suspended while newer values may still arrive; by this point
        // it has delivered v1.
        assertSame(kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED, FlowCollectTask(store, collecting, 4).invoke(a7.f_2 { v, _ -> got.add(v); Unit }, collecting))
        // updateData appends a plus sign and returns v1+, and the running collection also receives
        // v1+.
        assertEquals("v1+", FlowCollectTask(store, { old, _ -> "$old+" }, k).invoke(scope, k))
        // A later read failure ends the running collection with its cause; the collector sees data values only
        store.cache.flow.value = r0.z0_2(IOException("read"), 3)
        assertEquals("read", assertThrows(IOException::class.java) { collecting.await(collecting) }.message)
        assertEquals(listOf("v1", "v1+"), got)
        // A new collection started while the failure state is current throws straight away.
        assertThrows(IOException::class.java) { FlowCollectTask(store, k, 4).invoke(a7.f_2 { _, _ -> Unit }, k) }
        store.actor.queue.close(null)
        // After the update queue is closed, an update throws z6.o_2 instead of running the
        // transform.
        assertThrows(z6.o_2::class.java) { FlowCollectTask(store, { v, _ -> v }, k).invoke(scope, k) }
        // File observer: a first signal, one per change of the file, released when the channel closes
        val dir = File(ctx.filesDir, "watch").apply { mkdirs() }
        val producer = z6.s_2(EmptyCoroutineContext, z6.e_2(8))
        val done = x6.r_2()
        // invoke suspends while the observer for the watch directory stays registered, and the
        // producer's channel receives the signals.
        assertSame(kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED, FlowCollectTask(File(dir, "s.pb"), done, 6).invoke(producer, done))
        // Firing CLOSE_WRITE for s.pb by hand adds one change signal after the first signal.
        r0.y0_2.observers[dir.canonicalPath]!!.onEvent(FileObserver.CLOSE_WRITE, "s.pb")
        // Two Unit signals come out, then null because nothing else is queued.
        assertEquals(listOf(Unit, Unit, null), List(3) { producer.channel.poll() })
        // Closing the channel removes the observer registered under the canonical path and lets
        // done finish with Unit.
        producer.channel.close(null)
        assertFalse(r0.y0_2.observers.containsKey(dir.canonicalPath))
        assertEquals(Unit, done.await(done))
    }

    @Test
    fun appHelperLibraryKinds() {
        val upc = AppHelper(21).encodeUpc("03600029145", com.google.zxing.BarcodeFormat.UPC_A, null)!! // check digit 2, quiet zone of 9
        // Row 0 is read one pixel at a time as 1 or 0 and compared with the expected quiet zones
        // and module pattern.
        assertEquals("0".repeat(9) + "10100011010111101010111100011010001101000110101010110110011101001100110101110010011101101100101" +
            "0".repeat(9), (0 until upc.width).joinToString("") { if (upc.get(it, 0)) "1" else "0" })
        // At both SDK levels the handler marks messages asynchronous and uses the main looper.
        // Message 42 is removed afterwards so it never runs.
        for (sdk in intArrayOf(35, 27)) withSdk(sdk) {
            val h = AppHelper(20).data as Handler
            val m = Message.obtain(h, 42)
            h.sendMessage(m)
            assertTrue("sdk $sdk", m.isAsynchronous && h.looper == Looper.getMainLooper())
            h.removeMessages(42)
        }
        // Header values are trimmed, so " 2 " is written as 2, and each name-value pair ends with
        // a newline.
        assertEquals("A: 1\nB: 2\n", AppHelper(http.HeadersBuilder().add("A", "1").add("B", " 2 ")).toString())
        // The anonymous subclass keeps the full EnumMap type in its generic superclass, which
        // construct reads to learn the key enum.
        val type = object : EnumMap<Thread.State, String>(Thread.State::class.java) {}.javaClass.genericSuperclass
        @Suppress("UNCHECKED_CAST")
        val map = AppHelper(type, 0).construct() as MutableMap<Any, Any>
        map[Thread.State.NEW] = "n"
        // The map was built for Thread.State keys, so putting an Int key throws
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { map[Configuration.UI_MODE_TYPE_TELEVISION] = "s" }
        // The raw EnumMap class carries no key type to read, so construct fails with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { AppHelper(EnumMap::class.java, 0).construct() }
        val extras = object : lifecycleextras.CreationExtras() {}
        val model = object : androidx.lifecycle.p0_2() {}
        val factory = AppHelper(arrayOf(lifecycleextras.ViewModelInitializer(androidx.lifecycle.p0_2::class.java) { model }), 0)
        assertSame(model, factory.create(androidx.lifecycle.p0_2::class.java, extras))
        // The factory looks up the requested class among its initializers; a class that is not
        // listed throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { factory.create(androidx.lifecycle.t0_2::class.java, extras) }
        assertEquals(ctx.packageName, AppHelper(javax.inject.Provider { ctx }, 0).get())
        val f = File(ctx.filesDir, "upload.bin").apply { writeText("abc") }
        // use closes the channel afterwards; its size is the three bytes written.
        AppHelper(f, 0).getChannel().use { assertEquals(3L, it.size()) }
        val calls = ArrayList<String>()
        // Every Menu method call that reaches the proxy is recorded by name in calls.
        val proxy = Proxy.newProxyInstance(Menu::class.java.classLoader, arrayOf(Menu::class.java)) { _, m, _ -> calls.add(m.name) } as Menu
        val menu = object : menus.MenuModel(), Menu by proxy {}
        val activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val callback = AppHelper(support.WindowDelegate(activity.window), 0)
        // Opening a submenu is passed to the activity's onMenuOpened with feature id 108 and
        // reported as handled.
        assertTrue(callback.onOpenSubMenu(menu) && activity.opened == 108)
        callback.onCloseMenu(menu, true)
        // Closing the menu reaches it only as close, exactly once, and nothing else is called.
        assertEquals(listOf("close"), calls)
        // UiModes is initialised before buildDeviceStatus. Switching the mode type to television
        // later makes noOutputDevice true, and the view that was never laid out reports 0 for
        // position and size.
        ui.UiModes.init(ctx)
        assertFalse(AppHelper(0).buildDeviceStatus(View(ctx)).getBoolean("noOutputDevice"))
        shadowOf(ui.UiModes.uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        assertEquals("""{"x":0,"y":0,"width":0,"height":0,"noOutputDevice":true}""", AppHelper(0).buildDeviceStatus(View(ctx)).toString())
    }

    @Test
    fun collectionViewsAndAddSuppressed() {
        val backing = linkedMapOf<Any?, Any?>("a" to 1, "b" to 2, "c" to 3)
        val views = object : AbstractCollectionMap() {
            // Reads entries by position in insertion order: offset 0 gives the key and any other
            // offset gives the value.
            override fun getElement(index: Int, offset: Int) = backing.entries.elementAt(index).let { if (offset == 0) it.key else it.value }
            override fun size() = backing.size
            override fun getMap() = backing
            // The write methods throw NotImplementedError if they are reached, so the toArray
            // checks pass only while toArray just reads.
            override fun clear() = TODO()
            override fun indexOf(key: Any?) = TODO()
            override fun lastIndexOf(value: Any?) = TODO()
            override fun put(key: Any?, value: Any?) = TODO()
            override fun removeAt(index: Int) = TODO()
            override fun setAt(index: Int, value: Any?) = TODO()
        }
        // The one-slot array is too small, so a new array holding all three keys is returned.
        assertArrayEquals(arrayOf("a", "b", "c"), views.toArray(0, arrayOfNulls<String>(1)))
        val big = arrayOf<Any?>("x", "x", "x", "x", "x")
        // A larger array is filled in place. The slot after the last value is set to null, and the
        // trailing x is left alone.
        assertSame(big, views.toArray(1, big))
        assertArrayEquals(arrayOf(1, 2, 3, null, "x"), big)
        // Order is ignored when comparing, but sets of different sizes are not equal.
        assertTrue(AbstractCollectionMap.setEquals(backing.keys, setOf("c", "b", "a")))
        assertFalse(AbstractCollectionMap.setEquals(backing.keys, setOf("a", "b")))
        // Removes b and returns true. The second call below changes nothing and returns false.
        assertTrue(AbstractCollectionMap.retainAllKeys(backing, listOf("a", "c")))
        assertEquals(listOf("a", "c"), backing.keys.toList())
        assertFalse(AbstractCollectionMap.retainAllKeys(backing, listOf("a", "c")))
        val cause = IOException("main")
        val later = IllegalStateException("later")
        // addSuppressed is called through the reflected Method, after which cause lists later as
        // its only suppressed throwable.
        ThrowableMethods.addSuppressedMethod!!.invoke(cause, later)
        assertArrayEquals(arrayOf<Throwable>(later), cause.suppressed)
    }
}
