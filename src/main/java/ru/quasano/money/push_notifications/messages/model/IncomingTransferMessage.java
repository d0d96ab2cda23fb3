/*
 * Concrete transfer message that takes all fields, identity and equality from TransferMessage and
 * only overrides toString, adding the inherited type that TransferMessage's version leaves out.
 */
package ru.quasano.money.push_notifications.messages.model;

public final class IncomingTransferMessage extends TransferMessage {

    @Override
    public String toString() {
        return "IncomingTransferMessage{" +
                "type=" + type +
                ", account='" + account + '\'' +
                ", operationId='" + operationId + '\'' +
                ", amount=" + amount +
                ", currency=" + currency +
                ", status=" + status +
                '}';
    }
}
