/*
 * Builds a token matcher from a loosely typed config value; from picks the form by the value's
 * type. matches checks the any flag, then exact tokens, then a whole-token regex.
 */
package app.ads;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A per-network rule from the remote config, matched against a network's token. The rule is {@code true}/{@code "*"}
 * (any token), a string (that token, or a regular expression), an array of tokens, or
 * {@code {"tokens": [...], "pattern": "..."}}.
 */
public final class ConfigRule {
    private final boolean any;
    private final Set<String> tokens = new HashSet<>();
    private final Pattern pattern;

    private ConfigRule(boolean any, Pattern pattern) {
        this.any = any;
        this.pattern = pattern;
    }

    public static ConfigRule from(Object value) {
        // Boolean.TRUE and the literal "*" both mean any token. false falls through to the empty
        // rule at the end.
        if (Boolean.TRUE.equals(value) || "*".equals(value)) {
            return new ConfigRule(true, null);
        }
        if (value instanceof String) {
            // A plain string is both an exact token and, if it compiles, a regex, so "net.*"
            // matches itself and also "network".
            ConfigRule rule = new ConfigRule(false, compile((String) value));
            rule.tokens.add((String) value);
            return rule;
        }
        if (value instanceof JSONArray) {
            ConfigRule rule = new ConfigRule(false, null);
            rule.addAll((JSONArray) value);
            return rule;
        }
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            // The object form may also set "any". A missing or invalid pattern leaves only the
            // token list.
            ConfigRule rule = new ConfigRule(json.optBoolean("any", false), compile(json.optString("pattern", null)));
            JSONArray list = json.optJSONArray("tokens");
            if (list != null) {
                rule.addAll(list);
            }
            return rule;
        }
        // Any other value, such as null, a number or false, gives a rule that matches no token.
        return new ConfigRule(false, null);
    }

    private void addAll(JSONArray list) {
        for (int i = 0; i < list.length(); i++) {
            // Numbers in the array come back as their string form, so 5 matches the token "5".
            String token = list.optString(i, null);
            if (token != null) {
                tokens.add(token);
            }
        }
    }

    private static Pattern compile(String regex) {
        // An empty or invalid regex yields no pattern, so a bad pattern does not fail the whole
        // rule.
        if (regex == null || regex.isEmpty()) {
            return null;
        }
        try {
            return Pattern.compile(regex);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean matches(String token) {
        if (any) {
            return true;
        }
        if (token == null) {
            return false;
        }
        // The regex must match the entire token: "ad[0-9]" accepts "ad7" but not "ad77".
        return tokens.contains(token) || (pattern != null && pattern.matcher(token).matches());
    }
}
