/*
 * Gathers the five component lists of an image loader, starting empty or from an existing
 * Components, and build turns them into a new Components.
 */
package app.imageloader;

import java.util.ArrayList;

import decode.Decoder;

import fetch.Fetcher;

import wf.k_2;

import xf.u_2;

public final class ComponentsBuilder {
    public final ArrayList keyers;
    public final ArrayList mappers;
    public final ArrayList decoders;
    public final ArrayList fetchers;
    public final ArrayList interceptors;


    public ComponentsBuilder() {
        this.mappers = new ArrayList();
        this.decoders = new ArrayList();
        this.keyers = new ArrayList();
        this.fetchers = new ArrayList();
        this.interceptors = new ArrayList();
    }

    /**
     * Each list is built by u_2.Y2 from the matching list of the given components.
     */
    public ComponentsBuilder(Components components) {
        this.mappers = u_2.Y2(components.mappers);
        this.decoders = u_2.Y2(components.decoders);
        this.keyers = u_2.Y2(components.keyers);
        this.fetchers = u_2.Y2(components.fetchers);
        this.interceptors = u_2.Y2(components.interceptors);
    }

    public final void addFetcher(Fetcher fetcher, Class cls) {
        // Each fetcher is stored in a k_2 paired with its class, in the order it was added;
        // addDecoder does the same for decoders.
        this.fetchers.add(new k_2(fetcher, cls));
    }

    public final void addDecoder(Decoder decoder, Class cls) {
        this.decoders.add(new k_2(decoder, cls));
    }

    public final Components build() {
        // Arguments are passed in the order mappers, decoders, keyers, fetchers, interceptors,
        // each list run through ig.a.B0.
        return new Components(
                ig.a.B0(this.mappers),
                ig.a.B0(this.decoders),
                ig.a.B0(this.keyers),
                ig.a.B0(this.fetchers),
                ig.a.B0(this.interceptors));
    }
}
