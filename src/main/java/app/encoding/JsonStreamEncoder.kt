/*
 * Writes values as JSON text through a Composer, and through its other constructor carries state
 * for installing a profile file. During encoding, beginStructure picks a write mode for the
 * descriptor, prints its opening token and any pending class discriminator, then returns this
 * encoder, a cached one from the shared per-mode array, or a new one. writeElementPrefix emits
 * commas, colons and quoted element names by mode and sets isMapKey, which makes primitives print
 * quoted; endStructure prints the closing token. The profile role instead uses the executor,
 * callback, file and SDK-dependent version bytes, and the fields are cast to whichever role is in
 * use.
 */
package app.encoding

import android.content.res.AssetManager
import android.os.Build
import descriptors.SerialDescriptor
import descriptors.SerialKinds
import encoders.CompositeEncoder
import encoders.Encoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import jsonformat.ClassDiscriminatorMode
import jsonformat.Json
import jsonformat.JsonClassDiscriminator
import jsoninternal.JsonEncodingException
import jsoninternal.JsonModes
import jsoninternal.WriteMode
import jsonoutput.Composer
import serializers.SerializationStrategy
import support.JsonStringWriter

class JsonStreamEncoder : Encoder, CompositeEncoder {
    /**
     * Encoders indexed by WriteMode ordinal, shared by every encoder built from the same array, so
     * structures of one mode reuse one encoder.
     */
    var modeEncoders: Any? = null
    /**
     * The Json instance when encoding, or the progress callback in the profile role.
     */
    val config: Any
    /**
     * The Json configuration when encoding, or the profile file.
     */
    val encoderConfig: Any
    /**
     * The Composer when encoding, or the executor that dispatchAsync posts to.
     */
    val output: Any
    /**
     * Mode of this encoder's structure, or the profile version bytes.
     */
    val writeMode: Serializable?
    var pendingDiscriminator: String? = null
    var pendingTypeName: Serializable? = null
    /**
     * True while the next primitive is a map key, which makes it print quoted.
     */
    var isMapKey: Boolean = false

    constructor(manager: AssetManager, executor: Executor, callback: ProfileInstallCallback, name: String, file: File) {
        isMapKey = false
        output = executor
        config = callback
        pendingDiscriminator = name
        encoderConfig = file
        val sdk = Build.VERSION.SDK_INT
        // Profile format bytes depend on the platform release; unsupported releases get none
        writeMode = when {
            sdk > 34 -> null
            sdk == 31 || sdk == 32 || sdk == 33 || sdk == 34 -> ProfileVersions.forSdk31To34
            sdk == 28 || sdk == 29 || sdk == 30 -> ProfileVersions.forSdk28To30
            sdk == 27 -> ProfileVersions.forSdk27
            sdk == 26 -> ProfileVersions.forSdk26
            sdk == 24 || sdk == 25 -> ProfileVersions.forSdk25
            else -> null
        } as Serializable?
    }

    constructor(composer: Composer, json: Json, mode: WriteMode, encoders: Array<JsonStreamEncoder?>?) {
        output = composer
        config = json
        writeMode = mode
        modeEncoders = encoders
        encoderConfig = json.configuration
        // Registers this encoder in the shared array under its mode so beginStructure can return
        // it for later structures of that mode.
        if (encoders != null) {
            val cached = encoders[mode.ordinal]
            if (cached != null || cached !== this) {
                encoders[mode.ordinal] = this
            }
        }
    }

    override fun encodeBoolean(z: Boolean) {
        // JSON object keys must be strings, so a map key true is written as "true" in quotes.
        if (isMapKey) {
            encodeString(z.toString())
            return
        }
        val writer = (output as Composer).writer
        (writer as JsonStringWriter).write(z.toString())
    }

    override fun encodeDouble(d: Double) {
        val composer = output as Composer
        if (isMapKey) {
            encodeString(d.toString())
        } else {
            (composer.writer as JsonStringWriter).write(d.toString())
        }
        // The value is written before the check, so the output quoted in the exception already
        // ends with it, e.g. NaN.
        if ((d.isInfinite() || d.isNaN()) && !(encoderConfig as jsonoutput.JsonConfiguration).allowSpecialFloatingPointValues) {
            val key = d
            val currentOutput = (composer.writer as JsonStringWriter).toString()
            val minified = JsonModes.minify(currentOutput, -1)
            throw JsonEncodingException("Unexpected special floating-point value $key. By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                    "Current output: $minified")
        }
    }

    override fun encodeInt(i: Int) {
        if (isMapKey) {
            encodeString(i.toString())
        } else {
            // Written through its long form, which has the same digits.
            val writer = (output as Composer).writer
            (writer as JsonStringWriter).write(i.toLong().toString())
        }
    }

    override fun encodeLong(j: Long) {
        if (isMapKey) {
            encodeString(j.toString())
        } else {
            val writer = (output as Composer).writer
            (writer as JsonStringWriter).write(j.toString())
        }
    }

    override fun encodeNull() {
        // Writes a bare null even when a map key is expected.
        val writer = (output as Composer).writer
        (writer as JsonStringWriter).write("null")
    }

    override fun encodeString(s: String) {
        (output as Composer).printQuoted(s)
    }

    override fun encodeSerializableValue(serializer: SerializationStrategy<Any?>, value: Any?) {
        val configuration = (config as Json).configuration
        val discriminator: String?
        when (configuration.classDiscriminatorMode) {
            ClassDiscriminatorMode.NONE -> discriminator = null
            ClassDiscriminatorMode.ALL_JSON_OBJECTS -> {
                val kind = serializer.descriptor.kind
                if (kind == SerialKinds.classKind || kind == SerialKinds.objectKind) {
                    // An annotation on the class takes precedence over the configured discriminator
                    val annotation = serializer.descriptor.annotations
                        .firstOrNull { it is JsonClassDiscriminator } as JsonClassDiscriminator?
                    discriminator = if (annotation != null) {
                        annotation.discriminator
                    } else {
                        configuration.classDiscriminator
                    }
                } else {
                    discriminator = null
                }
            }
            ClassDiscriminatorMode.POLYMORPHIC -> discriminator = null
        }
        // Stored rather than written, so beginStructure can place it right after the opening
        // token.
        if (discriminator != null) {
            val typeName = serializer.descriptor.serialName
            pendingDiscriminator = discriminator
            pendingTypeName = typeName
        }
        serializer.serialize(this, value)
    }

    override fun encodeNullableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<Any?>, value: Any?) {
        // With explicitNulls off, a null element is skipped entirely, its key included.
        if (value == null && !(encoderConfig as jsonoutput.JsonConfiguration).explicitNulls) return
        writeElementPrefix(descriptor, index)
        when {
            // A nullable serializer handles null itself; for a non-nullable one, a null value is
            // written directly as null.
            serializer.descriptor.isNullable() -> encodeSerializableValue(serializer, value)
            value == null -> encodeNull()
            else -> encodeSerializableValue(serializer, value)
        }
    }

    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean {
        // Elements holding their default value are never encoded.
        return false
    }

    fun encodeLongElement(descriptor: SerialDescriptor, index: Int, j: Long) {
        writeElementPrefix(descriptor, index)
        encodeLong(j)
    }

    fun encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<Any?>, value: Any?) {
        writeElementPrefix(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        val modeEncoders = modeEncoders as Array<JsonStreamEncoder?>?
        val config = config as Json
        // Chooses the mode for the descriptor, whose opening token is printed next.
        val encoded = JsonModes.switchMode(descriptor, config)
        val begin = encoded.begin
        val c = output as Composer
        c.print(begin)
        // Marks the next element as first so no leading comma is written.
        c.writingFirst = true
        val discriminatedKey = pendingDiscriminator
        // Writes the pending discriminator as the first member, using the descriptor's serial name
        // when no type name was recorded, and clears both so nested structures do not repeat it.
        if (discriminatedKey != null) {
            val typeName = (pendingTypeName as String?) ?: descriptor.serialName
            c.nextItem()
            c.printQuoted(discriminatedKey)
            c.print(':')
            encodeString(typeName)
            pendingDiscriminator = null
            pendingTypeName = null
        }
        // Reuses this encoder when the mode is unchanged, then any cached encoder for that mode,
        // and only then builds a new one.
        if (writeMode as WriteMode? == encoded) return this
        if (modeEncoders != null) {
            val cached = modeEncoders[encoded.ordinal]
            if (cached != null) return cached
        }
        return JsonStreamEncoder(c, config, encoded, modeEncoders)
    }

    override fun endStructure(descriptor: SerialDescriptor) {
        val mode = writeMode as WriteMode
        val c = output as Composer
        // Clears the first flag, then prints the closing token of this encoder's mode.
        c.writingFirst = false
        c.print(mode.end)
    }

    /**
     * Before each element, writes the separator and, for objects, the quoted element name,
     * according to this encoder's mode.
     */
    fun writeElementPrefix(descriptor: SerialDescriptor, index: Int) {
        val composer = output as Composer
        when (writeMode as WriteMode) {
            WriteMode.LIST -> {
                if (!composer.writingFirst) {
                    composer.print(',')
                }
                composer.nextItem()
            }
            WriteMode.MAP -> {
                // Map entries alternate between keys (even indices) and values
                if (!composer.writingFirst) {
                    // For example, after the first pair, index 2 opens a new key with a comma and
                    // index 3 follows with a colon and a space.
                    if (index % 2 == 0) {
                        composer.print(',')
                        composer.nextItem()
                        isMapKey = true
                    } else {
                        composer.print(':')
                        composer.space()
                        isMapKey = false
                    }
                } else {
                    isMapKey = true
                    composer.nextItem()
                }
            }
            WriteMode.POLY_OBJ -> {
                // Index 0 is the type name, quoted like a key; index 1 is preceded by a comma and
                // a space.
                if (index == 0) {
                    isMapKey = true
                }
                if (index == 1) {
                    composer.print(',')
                    composer.space()
                    isMapKey = false
                }
            }
            else -> {
                if (!composer.writingFirst) {
                    composer.print(',')
                }
                composer.nextItem()
                // Element names are checked against the Json settings before the name is written
                // quoted, followed by a colon.
                JsonModes.checkElementNames(descriptor, config as Json)
                encodeString(descriptor.getElementName(index))
                composer.print(':')
                composer.space()
            }
        }
    }

    @Throws(IOException::class)
    fun openAssetStream(fileName: String, assetManager: AssetManager): FileInputStream? {
        return try {
            assetManager.openFd(fileName).createInputStream()
        } catch (e: FileNotFoundException) {
            e.message?.takeIf { it.contains("compressed") }?.let {
                (config as ProfileInstallCallback).logCompressedProfile()
            }
            null
        }
    }

    /**
     * Queues work on the executor with this encoder, the code and the payload, and returns without
     * waiting.
     */
    fun dispatchAsync(code: Int, payload: Serializable?) {
        (output as Executor).execute(com.applovin.mediation.nativeAds.adPlacer.a_2(this, code, 2, payload))
    }
}
