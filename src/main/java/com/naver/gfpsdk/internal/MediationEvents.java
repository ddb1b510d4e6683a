/*
 * Defines the event objects passed to onEvent callbacks and the factories that build them. Every
 * event has a category, a name and the time of its creation. MediationEvent subclasses use the
 * category "MEDIATION" and carry a request, a picked adapter, a response or an error, while
 * AdapterEvent and its error subclass use "ADAPTER" and carry an adapter id. Some factories fix
 * the name; others take it from the caller, marked by the kind annotations.
 */
package com.naver.gfpsdk.internal;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.mediation.GfpAdAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MediationEvents {

    /**
     * Source-only marker annotations that tag which kind of name a String parameter expects; they
     * hold no values and add no runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventKind {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadKind {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusKind {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorKind {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdapterKind {}

    public static class Event {

        public final String category;

        public final String name;

        public final long timestamp;

        public Event(String category, String name) {
            this.category = category;
            this.name = name;
            // The time is taken when the object is built, so the timestamp reflects creation even
            // if the event is delivered later.
            this.timestamp = System.currentTimeMillis();
        }

        @NonNull
        public String getName() {
            return this.name;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    public static class MediationEvent extends Event {

        public MediationEvent(String name) {
            super("MEDIATION", name);
        }
    }

    public static class RequestedAdCallEvent extends MediationEvent {

        public final Map<String, String> params;

        public final List<String> adapterNames;

        public RequestedAdCallEvent(String name, Map<String, String> params, Set<Class<? extends GfpAdAdapter>> adapters) {
            super(name);
            this.params = params;
            // Adapter classes become simple names through SafeList.map, in the Set's iteration
            // order; a class whose lookup throws is logged and skipped, so the list may be shorter
            // than the Set. params keeps the caller's map reference, while adapterNames is a new
            // list.
            this.adapterNames = new SafeList<>(adapters).map(Class::getSimpleName);
        }
    }

    public static class TriedToPickAdapterEvent extends MediationEvent {

        public final Ad adapter;

        public TriedToPickAdapterEvent(String name, Ad adapter) {
            super(name);
            this.adapter = adapter;
        }
    }

    public static class ReceivedAdCallResponseEvent extends MediationEvent {

        public final AdCallResponse response;

        public ReceivedAdCallResponseEvent(String name, AdCallResponse response) {
            super(name);
            this.response = response;
        }

        public AdCallResponse getResponse() {
            return this.response;
        }
    }

    public static class ErrorEvent extends MediationEvent {

        public final GfpError error;

        public ErrorEvent(String name, GfpError error) {
            super(name);
            this.error = error;
        }

        @NonNull
        public GfpError getError() {
            return this.error;
        }
    }

    /**
     * Uses the "ADAPTER" category instead of "MEDIATION", so consumers can tell adapter-level
     * events from mediation-level ones by category.
     */
    public static class AdapterEvent extends Event {

        public final String adapterId;

        public AdapterEvent(String name, String adapterId) {
            super("ADAPTER", name);
            this.adapterId = adapterId;
        }

        @NonNull
        public String getAdapterId() {
            return this.adapterId;
        }
    }

    public static class AdapterErrorEvent extends AdapterEvent {

        public final GfpError error;

        public AdapterErrorEvent(String name, String adapterId, GfpError error) {
            super(name, adapterId);
            this.error = error;
        }

        @NonNull
        public GfpError getError() {
            return this.error;
        }
    }

    @NonNull
    public static Event createTriedToPickAdapter(Ad adapter) {
        return new TriedToPickAdapterEvent("TRIED_TO_PICK_ADAPTER", adapter);
    }

    @NonNull
    public static Event createReceivedAdCallResponse(AdCallResponse response) {
        return new ReceivedAdCallResponseEvent("RECEIVED_AD_CALL_RESPONSE", response);
    }

    /**
     * The kind string itself becomes the event name, so ErrorEvent instances differ only by the
     * name the caller passes.
     */
    @NonNull
    public static Event createError(@ErrorKind String kind, GfpError error) {
        return new ErrorEvent(kind, error);
    }

    /**
     * Takes a caller-chosen name, unlike the fixed names of the pick, response and request
     * factories.
     */
    @NonNull
    public static Event createAdapterEvent(@EventKind String name, String adapterId) {
        return new AdapterEvent(name, adapterId);
    }

    @NonNull
    public static Event createAdapterError(@AdapterKind String name, String adapterId, GfpError error) {
        return new AdapterErrorEvent(name, adapterId, error);
    }

    /**
     * Named "REQUESTED_AD_CALL"; the adapter set is reduced to class simple names at construction.
     */
    @NonNull
    public static Event createRequestedAdCall(Map<String, String> params, Set<Class<? extends GfpAdAdapter>> adapters) {
        return new RequestedAdCallEvent("REQUESTED_AD_CALL", params, adapters);
    }
}
