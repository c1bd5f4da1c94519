/*
 * Holds an exception code paired with a package name; the one-name constructor sets code 0, and
 * the byte-array constructor sets code 1 and leaves the package name null.
 */
package webviewcompat;

import java.util.Objects;

public final class ResultCode {
    public final int exceptionCode;
    public final String packageName;

    public ResultCode(int exceptionCode, String packageName) {
        this.exceptionCode = exceptionCode;
        this.packageName = packageName;
    }

    public ResultCode(String packageName) {
        this.packageName = packageName;
        this.exceptionCode = 0;
    }

    public ResultCode(byte[] flag) {
        Objects.requireNonNull(flag);
        this.packageName = null;
        this.exceptionCode = 1;
    }
}
