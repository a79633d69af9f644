package broadcast;

/** A config section carried to the library's components: its JSON {@code value} and parsed {@code settings}. */
public class BroadcastBase extends app.config.ConfigHolder {
}
