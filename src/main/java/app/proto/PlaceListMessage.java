package app.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.InputStream;
import java.util.List;

public final class PlaceListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final int CREATEDAT_FIELD_NUMBER = 3;
    public static final int DEVICENAME_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int PLACES_FIELD_NUMBER = 4;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final PlaceListMessage DEFAULT_INSTANCE;
    // Field names are looked up by name through the message info below.
    private int bitField0_;
    private Timestamp createdAt_;
    private String deviceName_ = "";
    private Internal.ProtobufList places_ = GeneratedMessageLite.emptyProtobufList();
    private int version_;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object object, Object object2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PlaceListMessage();
            case NEW_BUILDER:
                return new PlaceListBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0004\u0002\u0208"
                                + "\u0003\u1009\u0000\u0004\u001b",
                        new Object[] { "bitField0_", "version_", "deviceName_", "createdAt_", "places_", LocationMessage.class });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    Class<PlaceListMessage> clazz = PlaceListMessage.class;
                    synchronized (clazz) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    static {
        DEFAULT_INSTANCE = new PlaceListMessage();
        GeneratedMessageLite.registerDefaultInstance(PlaceListMessage.class, DEFAULT_INSTANCE);
    }

    private PlaceListMessage() {
    }

    public static PlaceListBuilder newBuilder() {
        return (PlaceListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class PlaceListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

        private PlaceListBuilder() {
            super(PlaceListMessage.DEFAULT_INSTANCE);
        }

        public PlaceListBuilder addAllPlaces(Iterable iterable) {
            this.copyOnWrite();
            ((PlaceListMessage) this.instance).addAllPlaces(iterable);
            return this;
        }

        public PlaceListBuilder setCreatedAt(Timestamp.Builder builder) {
            this.copyOnWrite();
            ((PlaceListMessage) this.instance).setCreatedAt((Timestamp) builder.build());
            return this;
        }

        public PlaceListBuilder setDeviceName(String string) {
            this.copyOnWrite();
            ((PlaceListMessage) this.instance).setDeviceName(string);
            return this;
        }

        public PlaceListBuilder setVersion(int n) {
            this.copyOnWrite();
            ((PlaceListMessage) this.instance).setVersion(n);
            return this;
        }
    }

    private void setVersion(int n) {
        this.version_ = n;
    }

    private void setDeviceName(String string) {
        string.getClass();
        this.deviceName_ = string;
    }

    private void setCreatedAt(Timestamp timestamp) {
        timestamp.getClass();
        this.createdAt_ = timestamp;
        this.bitField0_ |= 1;
    }

    private void ensurePlacesMutable() {
        Internal.ProtobufList places = this.places_;
        if (!places.isModifiable()) {
            this.places_ = GeneratedMessageLite.mutableCopy(places);
        }
    }

    private void addAllPlaces(Iterable iterable) {
        this.ensurePlacesMutable();
        AbstractMessageLite.addAll(iterable, this.places_);
    }

    public static PlaceListMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (PlaceListMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public int getPlacesCount() {
        return this.places_.size();
    }

    public List getPlacesList() {
        return this.places_;
    }
}
