/*
 * RC4 stream cipher: the constructor permutes a 256-byte state table with the key, and a XORs data
 * in place with keystream bytes. The same method encrypts and decrypts. Because the indices and
 * the table carry over between calls, two sides stay in step only if they process the same bytes
 * in the same order.
 */
package com.netease.nimlib.protocol.crypto;

import com.ali.fixHelper;

public final class Rc4Cipher {
    private int keyIndex;
    private byte[] sbox = new byte[256];
    private int streamIndex;

    static {
        fixHelper.fixfunc(new int[]{4822, 1});
    }

    public Rc4Cipher(byte[] key) {
        for (int i = 0; i < 256; i++) {
            this.sbox[i] = (byte) i;
        }
        this.keyIndex = 0;
        this.streamIndex = 0;
        // A null or empty key throws NullPointerException; the check runs after the table is
        // filled, so no key scheduling happens.
        if (key == null || key.length == 0) {
            throw new NullPointerException();
        }
        int length = key.length;
        int j = 0;
        int keyPos = 0;
        // Key scheduling: permute the state table with the key bytes.
        for (int i = 0; i < 256; i++) {
            j = ((j + (key[keyPos] & 255)) + (this.sbox[i] & 255)) & 255;
            byte b = this.sbox[i];
            this.sbox[i] = this.sbox[j];
            this.sbox[j] = b;
            keyPos++;
            keyPos %= length;
        }
    }

    public final void a(byte[] data, int offset, int count) {
        // keystream XOR in place; the state runs on across calls
        for (int n = offset; n < offset + count; n++) {
            keyIndex = (keyIndex + 1) & 255;
            streamIndex = (streamIndex + (sbox[keyIndex] & 255)) & 255;
            byte b = sbox[keyIndex];
            sbox[keyIndex] = sbox[streamIndex];
            sbox[streamIndex] = b;
            data[n] ^= sbox[((sbox[keyIndex] & 255) + (sbox[streamIndex] & 255)) & 255];
        }
    }
}
