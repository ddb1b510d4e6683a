package org.kisa;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.modes.CBCModeCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * Stand-in for KISA's SEED-CBC class (org.kisa.SEEDCBC, shipped with its native KISACrypto
 * library, served by no registry). Written from SeedSecurity's calls: b = init, c = process,
 * a = close, with PKCS#7 padding on 16-byte blocks. The SEED block cipher itself is BouncyCastle's
 * SEEDEngine in CBC mode.
 */
public class SEEDCBC {
    private static final int BLOCK = 16;

    private CBCModeCipher cipher;
    private boolean encrypting;
    private final byte[] buffer = new byte[BLOCK];
    private int buffered;

    /**
     * Init: mode 1 encrypts, 0 decrypts; key and IV are 16 bytes each. Returns 1 when ready,
     * 0 otherwise.
     */
    public int b(int mode, byte[] key, byte[] iv) {
        if ((mode != 0 && mode != 1) || key == null || iv == null || key.length != BLOCK || iv.length != BLOCK) {
            cipher = null;
            return 0;
        }
        encrypting = mode == 1;
        cipher = CBCBlockCipher.newInstance(new SEEDEngine());
        cipher.init(encrypting, new ParametersWithIV(new KeyParameter(key), iv));
        buffered = 0;
        return 1;
    }

    /**
     * Process: takes inLen bytes from in and writes every finished block to out at outOff. When
     * decrypting, the last block is held back for {@link #a}. Returns the bytes written, or -1
     * before a successful init.
     */
    public int c(byte[] in, int inOff, int inLen, byte[] out, int outOff) {
        if (cipher == null) return -1;
        int written = 0;
        for (int i = 0; i < inLen; i++) {
            if (buffered == BLOCK) {
                cipher.processBlock(buffer, 0, out, outOff + written);
                written += BLOCK;
                buffered = 0;
            }
            buffer[buffered++] = in[inOff + i];
        }
        if (encrypting && buffered == BLOCK) {
            cipher.processBlock(buffer, 0, out, outOff + written);
            written += BLOCK;
            buffered = 0;
        }
        return written;
    }

    /**
     * Close: when encrypting, pads the held bytes to a block and writes it (16 bytes); when
     * decrypting, writes the last block less its padding. Returns the bytes written, or -1 when
     * the data or padding is wrong.
     */
    public int a(byte[] out, int outOff) {
        if (cipher == null) return -1;
        if (encrypting) {
            byte pad = (byte) (BLOCK - buffered);
            while (buffered < BLOCK) buffer[buffered++] = pad;
            cipher.processBlock(buffer, 0, out, outOff);
            buffered = 0;
            return BLOCK;
        }
        if (buffered != BLOCK) return -1;
        byte[] plain = new byte[BLOCK];
        cipher.processBlock(buffer, 0, plain, 0);
        buffered = 0;
        int pad = plain[BLOCK - 1] & 0xff;
        if (pad < 1 || pad > BLOCK) return -1;
        for (int i = BLOCK - pad; i < BLOCK; i++) {
            if ((plain[i] & 0xff) != pad) return -1;
        }
        System.arraycopy(plain, 0, out, outOff, BLOCK - pad);
        return BLOCK - pad;
    }
}
