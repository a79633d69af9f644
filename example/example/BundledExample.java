/*
 * Drives several library pieces directly under Robolectric and prints what each yields. run first
 * prints the JSON that encodeAd builds. It then registers a receiver whose onReceive builds a
 * JsonStreamEncoder over the app's assets and a primary.prof file in the files directory, sends it
 * an ordered broadcast, and idles the main looper before reading the result code and the
 * ProfileInstaller log lines. After that it collects a five-number flow in two ways, draws a UPC-A
 * barcode as one row of text, prints a headers builder through AppHelper, and adds a suppressed
 * exception by reflection. encodeAd assembles its descriptors and strategies from the two small
 * factory methods at the end.
 */
package example;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallReceiver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ads.AppHelper;
import app.encoding.JsonStreamEncoder;
import app.flow.FlowCollectTask;
import app.reflect.ThrowableMethods;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import descriptors.SerialDescriptor;
import descriptors.SerialKinds;
import encoders.CompositeEncoder;
import encoders.Encoder;
import http.HeadersBuilder;
import jsonformat.Json;
import jsoninternal.WriteMode;
import jsonoutput.Composer;
import jsonoutput.JsonConfiguration;
import serializers.SerializationStrategy;
import support.JsonStringWriter;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the bundled parts as their libraries would: encodes an object to JSON, writes a baseline profile from a
 * receiver's broadcast, collects flows through the coroutine lambda bodies, and calls some of AppHelper's kinds.
 */
public final class BundledExample {

    public static void run() throws Exception {
        System.out.println("JSON: " + encodeAd());

        Context app = RuntimeEnvironment.getApplication();
        ProfileInstallReceiver receiver = new ProfileInstallReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Runnable::run hands each task straight to its own run method on the calling
                // thread, so that work happens inside this onReceive call.
                JsonStreamEncoder writer = new JsonStreamEncoder(context.getAssets(), Runnable::run,
                        new AppHelper(this, 0), "geoid_map/README.md", new File(context.getFilesDir(), "primary.prof"));
                try {
                    // onReceive cannot declare checked exceptions, so an IOException from opening
                    // the asset is rethrown wrapped in a RuntimeException.
                    writer.openAssetStream("geoid_map/README.md", context.getAssets());
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                writer.dispatchAsync(1, null);
            }
        };
        // The action here must match the intent sent below, or the receiver is never called;
        // RECEIVER_NOT_EXPORTED limits the registration to this app.
        app.registerReceiver(receiver, new IntentFilter("example.PROFILE"), Context.RECEIVER_NOT_EXPORTED);
        // A one-element array lets the anonymous result receiver store the code, because a
        // captured local must be effectively final.
        int[] code = {0};
        // setPackage keeps the broadcast inside this app. The second receiver is the ordered
        // broadcast's result receiver: it runs after the registered one and reads the result code
        // that receiver left, starting from the initial code 0.
        app.sendOrderedBroadcast(new Intent("example.PROFILE").setPackage(app.getPackageName()), null,
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        code[0] = getResultCode();
                    }
                }, null, 0, null, null);
        // Robolectric delivers broadcasts on the main looper, so nothing runs until it is idled
        // here. Read before this point, code[0] would still be 0 and the log would be empty.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder logged = new StringBuilder();
        // Each message under the ProfileInstaller tag is appended after a single space, so an
        // empty log prints nothing after "logged".
        ShadowLog.getLogsForTag("ProfileInstaller").forEach(item -> logged.append(' ').append(item.msg));
        System.out.println("Profile writer: result code " + code[0] + ", logged" + logged);

        x6.r_2 done = new x6.r_2();
        // Emits 1 through 5 in order, passes the same continuation to each emit, and returns Unit
        // once the loop ends.
        a7.e_2 numbers = (collector, cont) -> {
            for (int i = 1; i <= 5; i++) {
                collector.emit(i, cont);
            }
            return kotlin.Unit.INSTANCE;
        };
        List<Object> taken = new ArrayList<>();
        // The predicate records each value before it tests it. If collection stops at the first
        // false, taken ends as [1, 2, 3]: the values 1 and 2 pass, and 3 is added and then fails
        // the < 3 check.
        new FlowCollectTask(numbers, (collector, value, cont) -> {
            taken.add(value);
            return (Integer) value < 3;
        }, done).invoke((a7.f_2) (value, cont) -> kotlin.Unit.INSTANCE, done);
        System.out.println("Flow 1..5: first() = " + a7.z0_2.first(numbers, done) + ", transformWhile(<3) saw " + taken);
        x6.r_2 gate = new x6.r_2();
        x6.r_2 first = new x6.r_2();
        // The flow's body first calls gate.await with a continuation whose invokeSuspend emits the
        // value it is resumed with. This first() therefore cannot get a value until gate is
        // completed below.
        a7.z0_2.first((collector, cont) -> gate.await(new f6.c_2(cont) {
            public Object invokeSuspend(Object value) {
                return collector.emit(value, this);
            }
        }), first);
        // gate is completed only after first() has started, so the body is already waiting, and
        // "late" is the value its continuation emits.
        gate.complete("late");
        System.out.println("first() of a flow that suspends, once resumed: " + first.await(first));

        BitMatrix upc = new AppHelper(21).encodeUpc("03600029145", BarcodeFormat.UPC_A, null);
        StringBuilder bars = new StringBuilder();
        // Only row 0 of the matrix is read: each set module prints '|' and each clear one a space,
        // so the string is as wide as the matrix.
        for (int x = 0; x < upc.getWidth(); x++) {
            bars.append(upc.get(x, 0) ? '|' : ' ');
        }
        System.out.println("UPC-A 03600029145: [" + bars + "]");
        System.out.print("Headers:\n" + new AppHelper(new HeadersBuilder().add("Accept", "text/plain").add("X-Id", "7")));
        IOException failure = new IOException("write failed");
        // addSuppressedMethod is a reflective Method, so the target exception goes first in
        // invoke. Afterwards getSuppressed holds the IllegalStateException.
        ThrowableMethods.addSuppressedMethod.invoke(failure, new IllegalStateException("close failed"));
        System.out.println("addSuppressed: " + Arrays.toString(failure.getSuppressed()));
    }

    /** Encodes {"id":"ad-1","width":320,"tags":["video","muted"]} the way a generated serializer drives the encoder. */
    private static String encodeAd() {
        // The Composer writes into out, and the descriptors supply element names by index: 0 gives
        // "id", 1 gives "width" and 2 gives "tags".
        JsonStringWriter out = new JsonStringWriter();
        SerialDescriptor ad = descriptor(SerialKinds.classKind, "id", "width", "tags");
        SerialDescriptor list = descriptor(SerialKinds.listKind);
        // One strategy serves both scalar fields. An Integer goes through encodeInt and anything
        // else is cast to String, so the values handed to it must be Integer or String.
        SerializationStrategy<Object> value = strategy(descriptor("STRING"), (encoder, v) -> {
            if (v instanceof Integer) {
                encoder.encodeInt((Integer) v);
            } else {
                encoder.encodeString((String) v);
            }
        });
        // Writes the list as a nested structure with one element per index, in list order, each
        // through the scalar strategy.
        SerializationStrategy<Object> tags = strategy(list, (encoder, v) -> {
            CompositeEncoder c = encoder.beginStructure(list);
            List<?> items = (List<?>) v;
            for (int i = 0; i < items.size(); i++) {
                c.encodeNullableElement(list, i, value, items.get(i));
            }
            c.endStructure(list);
        });
        SerializationStrategy<Object> root = strategy(ad, (encoder, v) -> {
            CompositeEncoder c = encoder.beginStructure(ad);
            c.encodeNullableElement(ad, 0, value, "ad-1");
            c.encodeNullableElement(ad, 1, value, 320);
            c.encodeNullableElement(ad, 2, tags, Arrays.asList("video", "muted"));
            c.endStructure(ad);
        });
        // root's body ignores its value argument and writes fixed fields, which is why null can be
        // passed as the value here.
        new JsonStreamEncoder(new Composer(out), new Json(new JsonConfiguration()), WriteMode.OBJ, new JsonStreamEncoder[4])
                .encodeSerializableValue(root, null);
        return out.toString();
    }

    /**
     * The serial name is the kind's string form. getElementName indexes names directly, so an
     * index past the names given throws ArrayIndexOutOfBoundsException; the list descriptor is
     * built with no names at all.
     */
    private static SerialDescriptor descriptor(Object kind, String... names) {
        return new SerialDescriptor() {
            public Object getKind() { return kind; }
            public List<Annotation> getAnnotations() { return Collections.emptyList(); }
            public String getSerialName() { return String.valueOf(kind); }
            public boolean isNullable() { return false; }
            public String getElementName(int index) { return names[index]; }
        };
    }

    /**
     * Wraps a lambda as a SerializationStrategy whose serialize forwards the encoder and value
     * unchanged.
     */
    private static SerializationStrategy<Object> strategy(SerialDescriptor d, java.util.function.BiConsumer<Encoder, Object> body) {
        return new SerializationStrategy<Object>() {
            public SerialDescriptor getDescriptor() { return d; }
            public void serialize(Encoder encoder, Object v) { body.accept(encoder, v); }
        };
    }
}
