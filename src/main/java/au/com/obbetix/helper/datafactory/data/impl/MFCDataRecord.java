/*
 * Pairs a VIN with an MFC stream string, both bound to Solr through @Field. The id it contributes
 * is the VIN alone, so mfcStream never affects it.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class MFCDataRecord extends BaseAbstractDataRecord
{
    private static final long serialVersionUID = 1L;

    @Field("VIN")
    private String vin;

    @Field("MFCStream")
    private String mfcStream;

    public MFCDataRecord()
    {
    }

    public MFCDataRecord(MetaData metaData)
    {
        super(metaData);
    }

    public void appendReconstructibleId(StringBuilder id)
    {
        // StringBuilder.append writes "null" when vin is unset; two records with the same VIN but
        // different streams give the same id text.
        id.append(vin);
    }
    

    public String getVin()
    {
        return vin;
    }

    public void setVin(String vin)
    {
        this.vin = vin;
    }

    public String getMfcStream()
    {
        return mfcStream;
    }

    public void setMfcStream(String mfcStream)
    {
        this.mfcStream = mfcStream;
    }

    /**
     * Static accessor returning the constant 1, usable without an instance.
     */
    public static long getSerialVersionUID()
    {
        return serialVersionUID;
    }
}
