/*
 * Reads an on/off switch, a DES key and an IV from app resources once, at construction, then turns
 * text into Base64 ciphertext and back again. isEncrypt only reports the switch. encrypt and
 * decrypt work whatever the switch says, and each builds a fresh cipher through getCipher.
 */
package com.wellebex.net.factory.base;

import android.content.Context;
import android.util.Base64;

import com.wellebex.R;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Encryption of the exchanged data (wellebex_app_net_encrypt_switch): DES/CBC/PKCS5Padding with
 * the key wellebex_app_net_des_key and the vector wellebex_app_net_des_iv, Base64 on the wire.
 */
public class DataSecurityFactory {

    private final boolean encrypt;

    private final String key;

    private final String iv;

    public DataSecurityFactory(Context context) {
        encrypt = context.getResources().getBoolean(R.bool.wellebex_app_net_encrypt_switch);
        key = context.getString(R.string.wellebex_app_net_des_key);
        iv = context.getString(R.string.wellebex_app_net_des_iv);
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public String encrypt(String plain) throws Exception {
        // Plain text is encoded as UTF-8 before encryption. NO_WRAP keeps the Base64 output on one
        // line, with no line breaks and no trailing newline.
        return Base64.encodeToString(getCipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String decrypt(String secret) throws Exception {
        // Base64.DEFAULT accepts input with or without line breaks. Decryption errors from doFinal
        // are not caught here; they propagate to the caller as exceptions.
        return new String(getCipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(secret, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    private Cipher getCipher(int mode) throws Exception {
        // A new Cipher is made on every call, so no cipher state is shared between calls.
        // DESKeySpec uses the first 8 bytes of the key and throws if there are fewer. The IV must
        // be exactly 8 bytes, or init throws.
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
