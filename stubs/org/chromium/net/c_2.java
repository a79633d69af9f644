// Stand-in for Cronet's UploadDataProviders.FileChannelProvider (renamed): opens the channel.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel getChannel() throws IOException;
}
