/*
 * Working replacement of the remote config service, which is not available here: values come from
 * a properties file named by the system property "remoteconfig.file" (default
 * stubs/remote_config.properties), read on each request.
 */
package unnamed;

public interface ConfigListener {
    void onValue(ConfigValue configValue);

    void onError(ConfigError e);
}
