package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.m_2;

public final class LocationMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final int ALTITUDE_FIELD_NUMBER = 5;
    public static final int CREATEDAT_FIELD_NUMBER = 4;
    public static final int LATITUDE_FIELD_NUMBER = 2;
    public static final int LONGITUDE_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    public static final int TITLE_FIELD_NUMBER = 1;
    private static final LocationMessage DEFAULT_INSTANCE;
    // Field names are looked up by name through the message info below.
    private m_2 altitude_;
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
                        "",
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
        return (LocationBuilder) DEFAULT_INSTANCE.p();
    }

    public static final class LocationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

        private LocationBuilder() {
            super(LocationMessage.DEFAULT_INSTANCE);
        }

        public LocationBuilder setAltitude(m_2 altitude) {
            this.l();
            ((LocationMessage) this.d).setAltitude(altitude);
            return this;
        }

        public LocationBuilder setCreatedAt(Timestamp.Builder builder) {
            this.l();
            ((LocationMessage) this.d).setCreatedAt((Timestamp) builder.i());
            return this;
        }

        public LocationBuilder setLatitude(double d) {
            this.l();
            ((LocationMessage) this.d).setLatitude(d);
            return this;
        }

        public LocationBuilder setLongitude(double d) {
            this.l();
            ((LocationMessage) this.d).setLongitude(d);
            return this;
        }

        public LocationBuilder setTitle(String string) {
            this.l();
            ((LocationMessage) this.d).setTitle(string);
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

    private void setAltitude(m_2 altitude) {
        altitude.getClass();
        this.altitude_ = altitude;
        this.bitField0_ |= 2;
    }

    public boolean hasAltitude() {
        return (this.bitField0_ & 2) != 0;
    }

    public m_2 getAltitude() {
        m_2 altitude = this.altitude_;
        if (altitude == null) {
            altitude = m_2.Q();
        }
        return altitude;
    }

    public Timestamp getCreatedAt() {
        Timestamp createdAt = this.createdAt_;
        if (createdAt == null) {
            createdAt = Timestamp.R();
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
