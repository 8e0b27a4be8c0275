/*
 * Stand-in for StarIO's com.starmicronics.stario.PortInfo: a printer found by
 * StarIOPort.searchPrinter. The stand-in knows printers by port name only, so the MAC address and
 * model name are empty.
 */
package com.starmicronics.stario;

public class PortInfo {

    private final String portName;
    private final String macAddress;
    private final String modelName;

    PortInfo(String portName, String macAddress, String modelName) {
        this.portName = portName;
        this.macAddress = macAddress;
        this.modelName = modelName;
    }

    public String getPortName() {
        return portName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getModelName() {
        return modelName;
    }
}
