/*
 * Stand-in for KISA's native library libKISACrypto (served by no registry). SeedSecurity calls
 * System.loadLibrary("KISACrypto") before it uses org.kisa.SEEDCBC; the stand-in SEEDCBC in
 * stubs/org/kisa works in Java on BouncyCastle and needs no native code, so this library only lets
 * that load succeed. The build compiles it with gcc into target/native, which the tests run with
 * on java.library.path.
 */
int kisa_crypto_stand_in;
