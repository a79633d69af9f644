package app.ads;

import android.content.Context;

/*
 * Encrypted key/value store: a SQLite table (table, a KeyValueTable) whose values are encrypted with an
 * app-bound string cipher (cipher, an Encryptor). The int form is an empty store (no table, no cipher).
 */
public final class EncryptedStore {
    public final int kind;
    public final Object table;
    public final Object cipher;

    public EncryptedStore(int kind) {
        this.kind = kind;
        this.table = null;
        this.cipher = null;
    }

    /** dbPath: the database file; databaseName: the store's name, part of the cipher key. */
    public EncryptedStore(Context context, String dbPath, String databaseName) {
        this.kind = 0;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.table = new KeyValueTable(app, dbPath);
        this.cipher = new Encryptor(dbPath, app.getPackageName(), AppSignature.get(app), databaseName);
    }
}
