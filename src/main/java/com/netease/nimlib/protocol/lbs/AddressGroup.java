/*
 * Holds a named list of addresses and a cursor. current picks an address by index modulo length,
 * next advances the cursor, and set swaps the list and resets the cursor.
 */
package com.netease.nimlib.protocol.lbs;

/**
 * 一组候选地址（"host:port"），轮流使用
 */
public final class AddressGroup {
    public final String name;
    private String[] links;
    private final int weight;
    private int index;

    public AddressGroup(String name, String[] links, int weight) {
        this.name = name;
        this.links = links == null ? new String[0] : links;
        this.weight = weight;
    }

    public synchronized String current() {
        // With three links and index 4, current returns links[1]; an empty list returns null.
        return links.length == 0 ? null : links[index % links.length];
    }

    /** 当前地址连不上时换下一个 */
    public synchronized void next() {
        index++;
    }

    public synchronized void set(String[] newLinks) {
        // A null or empty replacement is ignored, so the group keeps its old addresses.
        if (newLinks != null && newLinks.length > 0) {
            links = newLinks;
            index = 0;
        }
    }
}
