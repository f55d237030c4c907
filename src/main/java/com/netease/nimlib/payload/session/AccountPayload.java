/*
 * Payload with header bytes 8 and 11 that carries an account, a long and a nickname.
 */
package com.netease.nimlib.payload.session;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class AccountPayload extends Payload {

    public String account;
    public long sequence;
    private String nickname;

    public AccountPayload(String username, String nickname, long digest) {
        this.account = username;
        this.nickname = nickname;
        // The constructor's digest argument is stored in the field named sequence.
        this.sequence = digest;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // The order passed to the writer is account, sequence, nickname. This differs from the
        // constructor's order of username, nickname, digest.
        writer.a(account);
        writer.a(sequence);
        writer.a(nickname);
        return writer;
    }

    @Override
    public final byte b() {
        return 8;
    }

    @Override
    public final byte c() {
        return 11;
    }

    static {
        fixHelper.fixfunc(new int[]{8350, 8351, 8352});
    }
}
