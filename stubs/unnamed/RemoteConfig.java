/*
 * Working replacement of the remote config service, which is not available here: values come from
 * a properties file named by the system property "remoteconfig.file" (default
 * stubs/remote_config.properties), read on each request.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class RemoteConfig {
    public static final String FILE_PROPERTY = "remoteconfig.file";
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public Node node(String key) {
        return new Node(key);
    }

    public class Node {
        private final String key;

        Node(String key) {
            this.key = key;
        }

        /**
         * Delivers the value, or an error when the file or the key is missing, later on the main
         * looper.
         */
        public void addListener(final ConfigListener listener) {
            String value = null;
            String message;
            String path = System.getProperty(FILE_PROPERTY, "stubs/remote_config.properties");
            try (InputStream in = new FileInputStream(path)) {
                Properties properties = new Properties();
                properties.load(in);
                value = properties.getProperty(key);
                message = "no value for " + key + " in " + path;
            } catch (IOException e) {
                message = "cannot read " + path + ": " + e.getMessage();
            }
            final String found = value;
            final String error = message;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (found != null) {
                        listener.onValue(new ConfigValue(found));
                    } else {
                        listener.onError(new ConfigError(error));
                    }
                }
            });
        }
    }
}
