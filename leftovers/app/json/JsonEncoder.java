/*
 * Contract pairing a descriptor with encoding a value through q_2 and decoding one from a
 * ValueReader.
 */
package app.json;

import app.serial.Descriptor;

import decoding.ValueReader;

import kotlinx.serialization.json.internal.q_2;

public interface JsonEncoder {

    /** Returns the descriptor of this serializer */
    Descriptor getDescriptor();

    void encode(q_2 address, Object data);

    Object decode(ValueReader address);
}
