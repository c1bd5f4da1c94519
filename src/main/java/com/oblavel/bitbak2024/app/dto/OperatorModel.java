/*
 * One server of the auto-connect lists.
 */
package com.oblavel.bitbak2024.app.dto;

public final class OperatorModel {
    public String name;
    public String address;
}
