package app.base;

/**
 * Base of the SDK's request signers (ParamSigner).
 */
public class BaseSigner {
}
