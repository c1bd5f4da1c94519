/*
 * IOException that always carries the fixed message "No network available".
 */
package com.oblavel.bitbak2024.domain.model;

import java.io.IOException;

public final class NetworkUnavailableException extends IOException {
    public NetworkUnavailableException() {
        super("No network available");
    }
}
