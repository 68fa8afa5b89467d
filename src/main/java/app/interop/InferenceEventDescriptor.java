/*
 * Builds a Firebase ObjectEncoder singleton for the inferenceCommonLogEvent message. Its static
 * initializer starts a descriptor builder with that name and chains four fields through
 * DescriptorChain.next: options, modelInitializationMs, confidenceThreshold and imageInfo, with
 * protobuf tags 1 to 4. It then passes tag 5 and the last builder to LogMessageBuilder.finish.
 */
package app.interop;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import encoding.DescriptorChain;

import java.io.IOException;

public final class InferenceEventDescriptor implements ObjectEncoder {

    public static final InferenceEventDescriptor INSTANCE = new InferenceEventDescriptor();

    static {
        ij.c_2.a_2 eventBuilder = new ij.c_2.a_2("inferenceCommonLogEvent");
        ProtobufTagBuilder tag1 = new ProtobufTagBuilder();
        // Each tag is set on its builder before DescriptorChain.next receives it, and each call
        // takes the builder returned by the step before, so the fields are added in tag order.
        tag1.tag = 1;
        ij.c_2.a_2 optionsBuilder = DescriptorChain.next(tag1, eventBuilder, "options");
        ProtobufTagBuilder tag2 = new ProtobufTagBuilder();
        tag2.tag = 2;
        ij.c_2.a_2 modelInitializationBuilder = DescriptorChain.next(tag2, optionsBuilder, "modelInitializationMs");
        ProtobufTagBuilder tag3 = new ProtobufTagBuilder();
        tag3.tag = 3;
        ij.c_2.a_2 confidenceThresholdBuilder = DescriptorChain.next(tag3, modelInitializationBuilder, "confidenceThreshold");
        ProtobufTagBuilder tag4 = new ProtobufTagBuilder();
        tag4.tag = 4;
        ij.c_2.a_2 imageInfoBuilder = DescriptorChain.next(tag4, confidenceThresholdBuilder, "imageInfo");
        ProtobufTagBuilder tag5 = new ProtobufTagBuilder();
        tag5.tag = 5;
        LogMessageBuilder.finish(tag5, imageInfoBuilder);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RxSummaryBinding event = (RxSummaryBinding) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
