/*
 * Copies an SMS send response from the service model into the domain model, field by field. The
 * lookup is rewrapped keeping only its carrier, and each send-code attempt is rebuilt in its
 * original order. A missing creation date, update date or URL becomes an empty string.
 */
package app.mapper2;

import app1001.common.domain.model.login.SendSMSResponse;
import app1001.common.service.login.model.Lookup;
import app1001.common.service.login.model.SendCodeAttempt;
import app1001.common.service.login.model.TwilioSendSMSResponse;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Converts a [TwilioSendSMSResponse] into
 * a [SendSMSResponse].
 */
public final class TwilioSmsResponseMapper {

    public static SendSMSResponse toSendSmsResponse(TwilioSendSMSResponse response) {
        String sid = response.getSid();
        String serviceSid = response.getServiceSid();
        String accountSid = response.getAccountSid();
        String to = response.getTo();
        String channel = response.getChannel();
        String status = response.getStatus();
        boolean valid = response.getValid();
        Lookup lookup;
        // A null lookup still yields a domain Lookup, only with a null carrier.
        app1001.common.domain.model.login.Lookup carrierLookup = new app1001.common.domain.model.login.Lookup((lookup = response.getLookup()) != null ? lookup.getCarrier() : null);
        String amount = response.getAmount();
        String payee = response.getPayee();
        Iterable attempts = (Iterable) response.getSendCodeAttempts();
        // The capacity comes from the attempts' size when they form a collection, and is 10
        // otherwise.
        ArrayList<app1001.common.domain.model.login.SendCodeAttempt> sendCodeAttempts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(attempts, 10));


        for (var item : attempts) {
            SendCodeAttempt sourceAttempt = (SendCodeAttempt) item;
            var attempt = new app1001.common.domain.model.login.SendCodeAttempt(sourceAttempt.getAttemptSID(), sourceAttempt.getChannel(), sourceAttempt.getTime());
            sendCodeAttempts.add(attempt);
        }

        // dateCreated is reused as a scratch variable for the next two nullable fields, and each
        // null becomes an empty string.
        String dateCreated = response.getDateCreated();
        String createdDate = dateCreated == null ? "" : dateCreated;
        dateCreated = response.getDateUpdated();
        String dateUpdated = dateCreated == null ? "" : dateCreated;
        dateCreated = response.getUrl();
        String urlValue = dateCreated == null ? "" : dateCreated;

        // The fourth argument is always passed as null, and amount and payee are passed unchanged,
        // without the empty-string fallback used for the dates and URL.
        return new SendSMSResponse(sid, serviceSid, accountSid, (String) null, to, channel, status, valid, carrierLookup, amount, payee, sendCodeAttempts, createdDate, dateUpdated, urlValue, 8, null);
    }
}
