package app.proto;

import com.google.protobuf.DoubleValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

public final class LocationMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final int ALTITUDE_FIELD_NUMBER = 5;
    public static final int CREATEDAT_FIELD_NUMBER = 4;
    public static final int LATITUDE_FIELD_NUMBER = 2;
    public static final int LONGITUDE_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    public static final int TITLE_FIELD_NUMBER = 1;
    private static final LocationMessage DEFAULT_INSTANCE;
    // Field names are looked up by name through the message info below.
    private DoubleValue altitude_;
    private int bitField0_;
    private Timestamp createdAt_;
    private double latitude_;
    private double longitude_;
    private String title_ = "";

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object object, Object object2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LocationMessage();
            case NEW_BUILDER:
                return new LocationBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0000"
                                + "\u0003\u0000\u0004\u1009\u0000\u0005\u1009\u0001",
                        new Object[] { "bitField0_", "title_", "latitude_", "longitude_", "createdAt_", "altitude_" });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    Class<LocationMessage> clazz = LocationMessage.class;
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
        DEFAULT_INSTANCE = new LocationMessage();
        GeneratedMessageLite.registerDefaultInstance(LocationMessage.class, DEFAULT_INSTANCE);
    }

    private LocationMessage() {
    }

    public static LocationBuilder newBuilder() {
        return (LocationBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class LocationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

        private LocationBuilder() {
            super(LocationMessage.DEFAULT_INSTANCE);
        }

        public LocationBuilder setAltitude(DoubleValue altitude) {
            this.copyOnWrite();
            ((LocationMessage) this.instance).setAltitude(altitude);
            return this;
        }

        public LocationBuilder setCreatedAt(Timestamp.Builder builder) {
            this.copyOnWrite();
            ((LocationMessage) this.instance).setCreatedAt((Timestamp) builder.build());
            return this;
        }

        public LocationBuilder setLatitude(double d) {
            this.copyOnWrite();
            ((LocationMessage) this.instance).setLatitude(d);
            return this;
        }

        public LocationBuilder setLongitude(double d) {
            this.copyOnWrite();
            ((LocationMessage) this.instance).setLongitude(d);
            return this;
        }

        public LocationBuilder setTitle(String string) {
            this.copyOnWrite();
            ((LocationMessage) this.instance).setTitle(string);
            return this;
        }
    }

    private void setTitle(String string) {
        string.getClass();
        this.title_ = string;
    }

    private void setLatitude(double d) {
        this.latitude_ = d;
    }

    private void setLongitude(double d) {
        this.longitude_ = d;
    }

    private void setCreatedAt(Timestamp timestamp) {
        timestamp.getClass();
        this.createdAt_ = timestamp;
        this.bitField0_ |= 1;
    }

    private void setAltitude(DoubleValue altitude) {
        altitude.getClass();
        this.altitude_ = altitude;
        this.bitField0_ |= 2;
    }

    public boolean hasAltitude() {
        return (this.bitField0_ & 2) != 0;
    }

    public DoubleValue getAltitude() {
        DoubleValue altitude = this.altitude_;
        if (altitude == null) {
            altitude = DoubleValue.getDefaultInstance();
        }
        return altitude;
    }

    public Timestamp getCreatedAt() {
        Timestamp createdAt = this.createdAt_;
        if (createdAt == null) {
            createdAt = Timestamp.getDefaultInstance();
        }
        return createdAt;
    }

    public String getTitle() {
        return this.title_;
    }

    public double getLatitude() {
        return this.latitude_;
    }

    public double getLongitude() {
        return this.longitude_;
    }
}
