/*
 * Bundles many unrelated roles into one class: the constructor used, and for the Int constructor
 * the type code, decide what data holds, and each method reads data as the type its role needs.
 * The roles include an encrypted key-value store with read, write and delete, a load-state holder
 * updated by compare-and-set, a per-network status map, a profile-installer result logger, a view
 * model factory, a UPC-A barcode encoder, an EnumMap constructor and a header formatter. data is a
 * val, so shared mutable state lives in the objects it points to and in the companion's lazily
 * created handler.
 */
package app.ads

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import app.encoding.ProfileInstallCallback
import barcode.BarcodeWriter
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.ironsource.adqualitysdk.sdk.StringFog
import compat.HandlerApi28
import dagger.internal.Factory
import devices.DeviceCategory
import ean.Ean13Writer
import flows.MutableState
import flows.StateFlows
import gsonsupport.ObjectConstructor
import http.HeadersBuilder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import lifecycleextras.CreationExtras
import lifecycleextras.ViewModelInitializer
import menus.MenuCallback
import menus.MenuModel
import omid.DeviceCategorySwitch
import omid.ViewJson
import org.json.JSONException
import org.json.JSONObject
import settings.DefaultSettings
import settings.EmptySettings
import settings.SettingsSource
import states.ActiveState
import states.FinishedState
import states.IdleState
import states.LoadState
import states.PendingState
import support.WindowDelegate
import ui.UiModes

/**
 * Most methods cast data to the type their role needs and throw ClassCastException when the
 * instance was built for another role.
 */
class AppHelper : Provider<Any?>, ObjectConstructor, MenuCallback, ProfileInstallCallback, Factory<Any?>, ValueResolver,
    ResultListener, org.chromium.net.c_2, BarcodeWriter, androidx.lifecycle.w0_2 {

    /**
     * Type code given at construction; toString formats header pairs only when it is 18, and the
     * value-plus-code constructor stores whatever code the caller passes.
     */
    @JvmField
    val kind: Int
    /**
     * Role payload whose concrete type depends on the constructor and code used; it is fixed once
     * construction ends.
     */
    @JvmField
    val data: Any?

    constructor(type: Int) {
        kind = type
        // Codes 9, 17, 20 and 21 build their own payload; every other code gets
        // EncryptedStore(15).
        data = when (type) {
            9 -> {
                val entries = HashMap<String, NetworkStatusEntry>()
                Handler(Looper.getMainLooper())
                // One status entry per known network, under its lower-case key
                for (name in Keys.allKeys) {
                    // For example, a key "Foo" is stored as "foo"; lower-casing uses the default
                    // locale, as the lookups in isAnyEnabled do.
                    entries[name.lowercase(Locale.getDefault())] = NetworkStatusEntry(name)
                }
                entries
            }
            // A mutable state that starts idle; getStateValue, updateState and clearPendingState
            // all work on it.
            17 -> StateFlows.create(IdleState.INSTANCE)
            20 -> {
                val mainLooper = Looper.getMainLooper()
                var handler: Handler
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerApi28.createAsync(mainLooper)
                } else {
                    // Older releases only expose the async Handler constructor through reflection
                    try {
                        val parameterTypes = arrayOf<Class<*>>(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                        // The true argument requests an async handler, and the null callback
                        // leaves message handling to the handler itself.
                        handler = Handler::class.java.getDeclaredConstructor(*parameterTypes)
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        // When the hidden constructor cannot be reached, a plain main-looper
                        // Handler is used instead.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        handler = Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        handler = Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        handler = Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // An exception thrown inside the constructor itself is rethrown unwrapped
                        // rather than falling back to a plain handler.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw cause!!
                    }
                }
                handler
            }
            // Code 21 keeps an EAN-13 writer for encodeUpc to delegate to.
            21 -> Ean13Writer(0)
            else -> EncryptedStore(15)
        }
    }

    /**
     * Sets code 0 with an encrypted store over the given database path and name, which
     * readDecrypted, writeEncrypted and deleteByKey use.
     */
    constructor(context: Context, dbPath: String, databaseName: String) {
        kind = 0
        data = EncryptedStore(context, dbPath, databaseName)
    }

    /**
     * Wraps an existing payload under the caller's code without checking it.
     */
    constructor(value: Any?, type: Int) {
        kind = type
        data = value
    }

    /**
     * Copies header names and values into a flat array, names at even indices and values at odd
     * ones, the layout toString expects for code 18.
     */
    constructor(headers: HeadersBuilder) {
        kind = 18
        val namesAndValues = headers.namesAndValues
        data = namesAndValues.toArray(arrayOfNulls<String>(namesAndValues.size))
    }

    /**
     * Code 4 keeps the settings source itself as the payload.
     */
    constructor(source: SettingsSource) {
        kind = 4
        val defaults = DefaultSettings.INSTANCE
        val empty = EmptySettings.INSTANCE
        data = source
    }

    companion object {
        @JvmField
        var handler: Handler? = null

        @JvmStatic
        fun getMainHandler(): Handler {
            // The class lock makes the null check and creation one step, so concurrent first
            // callers start a single HandlerThread and all receive the same handler bound to its
            // looper.
            synchronized(AppHelper::class.java) {
                if (handler == null) {
                    val thread = HandlerThread(StringFog.decrypt("", ""))
                    thread.start()
                    handler = Handler(thread.looper)
                }
                return handler!!
            }
        }
    }

    /**
     * Evaluates the path with the stored parser and accepts only a scalar or object node; any
     * other node is reported through parser.fail, and if that returns, a NullPointerException is
     * thrown.
     */
    override fun resolveValue(path: ArrayList<*>): Any {
        val parser = data as ExpressionParser
        val node = parser.evaluate(path)
        if (node !is ScalarNode && node !is ObjectNode) {
            parser.fail(StringFog.decrypt("", "") + node)
            throw NullPointerException()
        }
        return node
    }

    /**
     * Closing is handed to the window delegate for the given menu; allMenusClosing is not
     * consulted.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusClosing: Boolean) {
        (data as WindowDelegate).closeMenu(menu)
    }

    @Throws(FileNotFoundException::class)
    override fun getChannel(): FileChannel {
        return FileInputStream(data as File).channel
    }

    /**
     * Clears the loader's loading flag while holding the loader's own lock, the same lock onError
     * takes; the result is not examined.
     */
    override fun onFailure(result: RequestResult) {
        val request = data as LoadRequest
        val loader = request.loader as SdkLoader
        synchronized(loader) {
            loader.loading.set(false)
        }
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the code to its label and logs it; codes 6, 7 and 8 are logged as errors with extra as
     * the throwable, e.g. 7 logs RESULT_IO_EXCEPTION with the exception, while 9 or any unlisted
     * code logs an empty label. The receiver gets the code in every case.
     */
    override fun reportResult(resultCode: Int, extra: Any?) {
        val resultCodeText = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", resultCodeText)
        } else {
            Log.e("ProfileInstaller", resultCodeText, extra as Throwable?)
        }
        (data as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Scans every initializer without stopping, so when two match the same class the last one
     * wins; no match, or a match whose initializer returns null, ends in IllegalArgumentException.
     */
    override fun create(modelClass: Class<*>, extras: CreationExtras): androidx.lifecycle.t0_2? {
        val initializers = data as Array<ViewModelInitializer>
        var viewModel: androidx.lifecycle.t0_2? = null
        for (initializer in initializers) {
            if (initializer.modelClass == modelClass) {
                viewModel = initializer.initializer.invoke(extras)
            }
        }
        if (viewModel != null) {
            return viewModel
        }
        throw IllegalArgumentException("No initializer set for given class " + modelClass.name)
    }

    /**
     * Returns the package name of the Context supplied by the wrapped provider, throwing when it
     * is null because the provider contract forbids null.
     */
    override fun get(): Any? {
        val packageName = ((data as Provider<*>).get() as Context).packageName
        if (packageName != null) {
            return packageName
        }
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Builds a JSON object whose only set field is noOutputDevice, derived from the UI mode type.
     */
    fun buildDeviceStatus(view: View): JSONObject {
        var noOutputDevice = false
        val json = ViewJson.create(0, 0, 0, 0)
        val uiModeManager = UiModes.uiModeManager
        val modeType = uiModeManager?.currentModeType
        // Only mode type 4 selects CTV; a missing UiModeManager or any other type gives MOBILE.
        val category = if (uiModeManager != null && modeType != 1 && modeType == 4) {
            DeviceCategory.CTV
        } else {
            DeviceCategory.MOBILE
        }
        // noOutputDevice becomes true only when the category's ordinal maps to 1 in the switch
        // table.
        when (DeviceCategorySwitch.ordinalMap[category.ordinal]) {
            1 -> noOutputDevice = true
        }
        // A failing put is logged and the object is still returned, without the flag.
        return try {
            json.put("noOutputDevice", noOutputDevice)
            json
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", e)
            json
        }
    }

    fun getStateValue(): LoadState {
        // Reads the current value of the state payload built for code 17.
        return (data as MutableState).value as LoadState
    }

    override fun onError(result: RequestResult, message: String) {
        val loader = (data as LoadRequest).loader as SdkLoader
        synchronized(loader) {
            loader.loading.set(false)
        }
    }

    /**
     * Retries the compare-and-set until no other writer changed the value between the read and the
     * write.
     */
    fun updateState(newState: LoadState) {
        val state = data as MutableState
        do {
            val current = state.value
            var next = current as LoadState
            when {
                // Idle and finished states are replaced by any new state.
                current is FinishedState || current == IdleState.INSTANCE -> next = newState
                // Replaced only for a strictly higher priority: current 2 and new 3 switches, new
                // 2 keeps the current state.
                current is ActiveState -> if (newState.priority > current.priority) next = newState
                // A pending state is kept; the compare-and-set still runs and succeeds with the
                // same value.
                current is PendingState -> {}
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!state.compareAndSet(current, next))
    }

    /** Drops the given pending state back to idle; any other current state is kept. */
    fun clearPendingState(pending: Any?) {
        (data as MutableState).compareAndSet(pending, IdleState.INSTANCE)
    }

    /**
     * Encodes UPC-A by prefixing a zero and writing EAN-13, e.g. "01234567890" becomes
     * "001234567890"; any other format throws IllegalArgumentException.
     */
    override fun encodeUpc(contents: String?, format: BarcodeFormat?, hints: EnumMap<*, *>?): BitMatrix? {
        if (format == BarcodeFormat.UPC_A) {
            return (data as Ean13Writer).encodeUpc("0" + contents, BarcodeFormat.EAN_13, hints)
        }
        throw IllegalArgumentException("Can only encode UPC-A, but got " + format)
    }

    /**
     * Deletes the row for key while holding the table's lock, so it cannot interleave with other
     * code locking the same table; any error thrown inside the try is swallowed.
     */
    fun deleteByKey(key: String?) {
        val store = data as EncryptedStore
        try {
            val table = store.table as KeyValueTable
            synchronized(table) {
                table.database.delete(KeyValueTable.TABLE_NAME, StringFog.decrypt("", ""), arrayOf(key))
            }
        } catch (e: Throwable) {
            // Deletion failures are ignored
        }
    }

    /**
     * Builds an empty EnumMap keyed by the first type argument of the stored type, e.g.
     * EnumMap<TimeUnit, String> yields a map keyed by TimeUnit; a raw type or a non-class argument
     * throws IllegalArgumentException.
     */
    override fun construct(): Any? {
        val type = data as Type
        if (type is ParameterizedType) {
            val keyType = type.actualTypeArguments[0]
            if (keyType is Class<*>) {
                // The key type is erased at runtime; any enum type satisfies the compiler here
                @Suppress("UNCHECKED_CAST")
                return EnumMap<TimeUnit, Any?>(keyType as Class<TimeUnit>)
            }
            throw IllegalArgumentException("Invalid EnumMap type: " + type)
        }
        throw IllegalArgumentException("Invalid EnumMap type: " + type)
    }

    /**
     * Notifies the window callback, when one is set, that menu 108 opened, and reports the event
     * as handled either way.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val wrapped = data as WindowDelegate
        val cb = wrapped.window.callback
        if (cb != null) {
            cb.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Exact-key lookup, so callers pass lower-cased keys; a null payload gives null.
     */
    fun getEntry(key: String?): NetworkStatusEntry? {
        val entries = data as HashMap<String, NetworkStatusEntry>?
        if (entries != null) {
            return entries[key]
        }
        return null
    }

    /**
     * Null or empty stored values are returned without decrypting; a read failure gives null, a
     * CryptoException during decryption gives an empty string, and any other decryption failure
     * gives null.
     */
    fun readDecrypted(alias: String?): String? {
        val store = data as EncryptedStore
        val stored: String?
        try {
            stored = (store.table as KeyValueTable).read(alias)
            if (stored == null || TextUtils.isEmpty(stored)) {
                return stored
            }
        } catch (e: Throwable) {
            return null
        }
        try {
            return try {
                (store.cipher as Encryptor).decrypt(stored)
            } catch (l: CryptoException) {
                ""
            }
        } catch (e: Throwable) {
        }
        return null
    }

    /**
     * Encrypts first, then writes; if either step throws, the error is swallowed and the caller is
     * not told.
     */
    fun writeEncrypted(alias: String?, value: String?) {
        val store = data as EncryptedStore
        try {
            val encrypted = (store.cipher as Encryptor).encrypt(value)
            (store.table as KeyValueTable).write(alias, encrypted)
        } catch (e: Throwable) {
        }
    }

    override fun toString(): String {
        // Only code 18 is formatted; other codes use the default object text.
        return when (kind) {
            18 -> {
                // Stored as alternating names and values
                val builder = StringBuilder()
                val namesAndValues = data as Array<String?>
                // An odd-length array drops its trailing name: ["A","1","B"] gives one pair and
                // prints "A: 1".
                val pairs = namesAndValues.size / 2
                for (i in 0 until pairs) {
                    var index = i * 2
                    var value: String? = null
                    builder.append(if (index >= 0 && index < namesAndValues.size) namesAndValues[index] else null)
                    builder.append(": ")
                    if (++index >= 0 && index < namesAndValues.size) {
                        value = namesAndValues[index]
                    }
                    builder.append(value)
                    builder.append("\n")
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Requires every checked key to be enabled, then returns true only if some entry outside the
     * checked keys is also enabled; it runs under this instance's lock.
     */
    @Synchronized
    fun isAnyEnabled(others: Boolean): Boolean {
        val list: MutableList<String> = ArrayList()
        // others selects all known keys; otherwise only the default key is checked.
        if (others) {
            for (s in Keys.allKeys as List<String>) {
                list.add(s.lowercase(Locale.getDefault()))
            }
        } else {
            list.add(Keys.defaultKey.lowercase(Locale.getDefault()))
        }
        for (key in list) {
            val entry = getEntry(key)
            // Statuses are compared by identity, so only the ENABLED instance itself counts.
            if (entry == null || entry.status !== ErrorStatus.ENABLED) return false
        }
        val entries = data as HashMap<String, NetworkStatusEntry>?
        if (entries != null && !entries.isEmpty()) {
            for (other in entries.keys) {
                if (list.contains(other)) continue
                val entry = getEntry(other)
                if (entry != null && entry.status === ErrorStatus.ENABLED) return true
            }
            return false
        }
        return false
    }
}
