/*
 * One location of the server list: its name, its flag image URL and its servers.
 */
package com.oblavel.bitbak2024.app.dto;

import java.util.List;

public final class LocationModel {
    public String name;
    public String flagUrl;
    public List<ServerModel> servers;

    public String getName() {
        return name;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public List<ServerModel> getServers() {
        return servers;
    }
}
