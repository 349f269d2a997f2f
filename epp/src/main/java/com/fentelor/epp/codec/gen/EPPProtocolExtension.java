package com.fentelor.epp.codec.gen;

/**
 * An EPP protocol extension: a component that extends the protocol itself rather than one
 * command or response.
 */
public interface EPPProtocolExtension extends EPPCodecComponent {
}
