/*
 * One server of the auto-connect lists: its location's name and flag, and its address.
 */
package com.oblavel.bitbak2024.app.dto;

public final class OperatorModel {
    public String name;
    public String flagUrl;
    public String address;
}
