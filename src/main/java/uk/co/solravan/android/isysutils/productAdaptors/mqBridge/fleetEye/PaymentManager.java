/*
 * Sums a SkipTicket's payments into the amount still owed and the amounts paid by cash, card or
 * cheque. The enum constant names are what each payment's method is matched against.
 */
package uk.co.solravan.android.isysutils.productAdaptors.mqBridge.fleetEye;

public enum PaymentManager {
    CASH , CARD, CHEQUE;

    /**
     * Total price minus all payment amounts. A price of 100 with payments of 30 and 50 gives 20,
     * and an overpayment gives a negative result.
     */
    public static double calculateTotalRemaining( SkipTicket ticket ) {
        double totalPrice = ticket.getTotalPrice();

        double totalPaid = 0d;
        for ( Payment payment : ticket.getPayments() ) {
            totalPaid += payment.getAmount();
        }

        return totalPrice - totalPaid;

    }

    /* Totals paid, filtered by payment method */
    public static double calculateTotalPaidByCash( SkipTicket ticket ) {
        return calculateTotalByMethodName( ticket, CASH.name() );
    }

    public static double calculateTotalPaidByCheque( SkipTicket ticket ) {
        return calculateTotalByMethodName( ticket, CHEQUE.name() );
    }

    public static double calculateTotalPaidByCard( SkipTicket ticket ) {
        return calculateTotalByMethodName( ticket, CARD.name() );
    }

    private static double calculateTotalByMethodName( SkipTicket ticket, String methodName ) {
        double totalPaid = 0;
        for ( Payment payment : ticket.getPayments() ) {
            // Only the stored method is upper-cased, so "card" becomes "CARD" and matches
            // CARD.name().
            if ( payment.getMethod().toUpperCase().equals( methodName ) )
                totalPaid+=payment.getAmount();
        }
        return totalPaid;
    }
}
