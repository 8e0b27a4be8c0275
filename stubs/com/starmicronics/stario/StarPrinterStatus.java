/*
 * Stand-in for StarIO's com.starmicronics.stario.StarPrinterStatus: the state a printer reports.
 * The stand-in printer never has its cover open or runs out of paper; it is offline once it is no
 * longer named in the setting (see StarIOPort).
 */
package com.starmicronics.stario;

public class StarPrinterStatus {

    public boolean offline;
    public boolean coverOpen;
    public boolean receiptPaperEmpty;
}
