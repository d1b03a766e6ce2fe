/*
 * Holds a group row made of a list type, a group code and a singleCodes string, all bound to Solr
 * by @Field names. The id this record contributes comes from listType and avsGroupCode only, so
 * singleCodes can change without changing the id.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class LexiconAVSGroupDataRecord extends BaseAbstractDataRecord
{
    private static final long serialVersionUID = 1L;

    @Field("ListType")
    private String listType;
    
    @Field("AVSGroupCode")
    private String avsGroupCode;

    @Field("SingleCodes")
    private String singleCodes;

    public LexiconAVSGroupDataRecord()
    {

    }

    public LexiconAVSGroupDataRecord(MetaData metaData)
    {
        super(metaData);
    }

    public void appendReconstructibleId(StringBuilder id)
    {
        // Two separate appends on the caller's builder: listType through Utils.notNull, then
        // avsGroupCode directly. StringBuilder.append writes "null" for a null String, so an unset
        // group code still adds text; a code "G7" adds "G7" after the list-type part.
        id.append(Utils.notNull(listType)).append(avsGroupCode);
    }

    public String getListType()
    {
        return listType;
    }

    public void setListType(String listType)
    {
        this.listType = listType;
    }

    public String getAvsGroupCode()
    {
        return avsGroupCode;
    }

    public void setAvsGroupCode(String avsGroupCode)
    {
        this.avsGroupCode = avsGroupCode;
    }

    public String getSingleCodes()
    {
        return singleCodes;
    }

    public void setSingleCodes(String singleCodes)
    {
        this.singleCodes = singleCodes;
    }

}
