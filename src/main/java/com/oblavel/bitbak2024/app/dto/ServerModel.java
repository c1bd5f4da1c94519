/*
 * One server of a location: its shown name and the address the VPN connects to (a plain address,
 * or a JSON config when it holds "{").
 */
package com.oblavel.bitbak2024.app.dto;

public final class ServerModel {
    public String name;
    public String address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
