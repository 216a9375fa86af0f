package app.model;

/**
 * A payment gateway row of the paymentGateways table. id is the local row key (0 lets the database
 * assign it); paymentGatewayId is the server's id.
 */
public final class PaymentGateway {
    public int id;
    public int paymentGatewayId;
    public String name;
    public String image;

    public PaymentGateway(int paymentGatewayId, String name, String image) {
        this.paymentGatewayId = paymentGatewayId;
        this.name = name;
        this.image = image;
    }
}
