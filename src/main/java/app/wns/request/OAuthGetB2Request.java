/*
 * Fetches B2 with wns.getb2, reusing the B2 login handling. It differs only in picking the cipher
 * from the ticket stored for the uin.
 */
package app.wns.request;

import app.crypto.CryptorBase;
import app.crypto.LegacyCipher;
import app.crypto.KeyedCryptor;
import app.wns.account.ticket.TicketStore;
import app.log.Logger;

public class OAuthGetB2Request extends B2LoginRequest {

	private static final String TAG_NAME = "oAuthGetB2Request";

	byte[] cachedBytes = null;

	public OAuthGetB2Request(long uin) {
		super(uin);
		setCommand("wns.getb2");// service name
		Logger.info(TAG_NAME, "oAuthGetB2Request init");
	}


	@Override
	protected CryptorBase createRoute() {
		// Storing the ticket here also sets the inherited ticket field as a side effect.
		ticket = TicketStore.getTicket(getUin());
		if (ticket == null) {
			return new LegacyCipher();
		}

		byte[] stKey = ticket.getKey();
		// A non-empty ticket key selects KeyedCryptor with mode byte 1. A missing ticket or an
		// empty key falls back to LegacyCipher.
		if (stKey != null && stKey.length > 0) {
			return new KeyedCryptor((byte) 1,
					ticket.getKey());
		} else {
			return new LegacyCipher();
		}
	}
}
