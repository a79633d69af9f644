/*
 * Pairs one integrity result with the wall-clock time in milliseconds at which the constructor
 * ran.
 */
package app.core;

import app.ads.ResultData;

/*
 * The last integrity result (AdInfoCollector.cachedResult).
 */
public final class ResultHolder {
    public final ResultData data;
    public final long createdAt;

    public ResultHolder(ResultData data) {
        this.data = data;
        this.createdAt = System.currentTimeMillis();
    }
}
