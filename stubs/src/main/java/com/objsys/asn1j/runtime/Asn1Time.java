package com.objsys.asn1j.runtime;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for the ASN.1 runtime's base of the time types: the value is kept as its text, YYMMDD... or YYYYMMDD... */
public abstract class Asn1Time extends Asn1CharString {

    private final Pattern format;

    protected Asn1Time(String value, int yearDigits) {
        super(value);
        format = Pattern.compile("(\\d{" + yearDigits + "})(\\d\\d)(\\d\\d)(\\d\\d)(\\d\\d)?(\\d\\d)?(?:[.,](\\d+))?(Z|[+-]\\d{4})?");
    }

    /** The time the value denotes; without a zone it is local time. Two-digit years 50..99 are 19xx. */
    public Calendar getTime() {
        Matcher m = format.matcher(value);
        if (!m.matches()) {
            throw new Asn1Exception("invalid time " + value);
        }
        int year = Integer.parseInt(m.group(1));
        if (m.group(1).length() == 2) {
            year += year < 50 ? 2000 : 1900;
        }
        String zone = m.group(8);
        Calendar time = new GregorianCalendar(zone == null ? TimeZone.getDefault()
                : TimeZone.getTimeZone(zone.equals("Z") ? "GMT" : "GMT" + zone.substring(0, 3) + ":" + zone.substring(3)));
        time.clear();
        time.setLenient(false);
        time.set(year, Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)),
                m.group(5) == null ? 0 : Integer.parseInt(m.group(5)), m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        if (m.group(7) != null) {
            time.set(Calendar.MILLISECOND, Integer.parseInt((m.group(7) + "00").substring(0, 3)));
        }
        try {
            time.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            throw new Asn1Exception("invalid time " + value);
        }
        return time;
    }
}
