/*
 * Reads a list of UTF-16 delimited files line by line and feeds each non-empty line to one
 * DelimiteredDataBuilder shared by all files. For each file it first builds fresh MetaData with a
 * new id and validates the source name. It then copies the file into the configured new-parts
 * directory and prunes that directory. Only then does it ask the factory for a parser and call
 * startNewSource before adding records. A bad record is logged and skipped, a file-level
 * ParseException skips the file, and any other exception is logged and rethrown. close tells the
 * shared builder to complete.
 */
package au.com.obbetix.helper.datafactory.reader.impl;

import au.com.obbetix.datafactory.builder.IBuilder;
import au.com.obbetix.datafactory.builder.IDelimiteredDataBuilder;
import au.com.obbetix.datafactory.builder.impl.DelimiteredDataBuilder;
import au.com.obbetix.datafactory.common.ApplicationPropertiesReader;
import au.com.obbetix.datafactory.common.DataSourcePropertiesReader;
import au.com.obbetix.datafactory.common.RecordIdGenerator;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.data.SourceTypeMetaData;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.parser.IRecordParser;
import au.com.obbetix.datafactory.reader.BadFileFormatException;
import au.com.obbetix.datafactory.reader.IDataReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

public class UnicodeDelimiteredDataReaderWithFileGenerator implements IDataReader {
	
    private final static Logger LOG = Logger.getLogger(UnicodeDelimiteredDataReaderWithFileGenerator.class);

    /**
     * Kept so readData can ask it for a new record parser for each file.
     */
    private final IBuildersFactory factory;
    /**
     * One builder receives the records of every file passed to readData, so its state spans files;
     * startNewSource marks each file boundary and close completes it.
     */
    private final IDelimiteredDataBuilder builder;
   /**
    * Handed to every parser the factory creates; the same instance also goes to the builder's
    * constructor.
    */
   protected SourceProcessMonitor sourceProcessMonitor;
   

    
    /**
     * Constructor
     * 
     * @param conf
     * @param factory
     * @param dataSourceProcessMonitor
     * @param doPost
     * @throws Exception
     */
    public UnicodeDelimiteredDataReaderWithFileGenerator(Configuration conf, IBuildersFactory factory,SourceProcessMonitor dataSourceProcessMonitor, boolean doPost)  throws Exception
    { 
        // The builder is built once here from conf, the factory, the monitor and doPost; readData,
        // close and getBuilder all reuse it.
        this.factory = factory;

        // Create the Builder
        this.builder = new  DelimiteredDataBuilder(conf, factory, dataSourceProcessMonitor, doPost);
        this.sourceProcessMonitor = dataSourceProcessMonitor;
        
         
    }



    /**
     * Read multiple UTF-16 delimited data source files
     * 
     * @param sources : List<File> source files - 
     * @param sourceMetaData
     * @throws BadFileFormatException, IOException 
     * @throws Exception
     */
	public void readData(List<File> sources, SourceTypeMetaData sourceMetaData) throws BadFileFormatException, IOException, Exception
	{
		// Declared outside the loop so the finally block can reach it; IOUtils.closeQuietly
		// ignores null, so a failure before the first file is opened is harmless there.
		BufferedReader reader = null;
		FileInputStream in;

		String record;
		IRecordParser parser;

		// Process each incoming file...
		for ( File source : sources )
		{
                        
		  // The try sits inside the loop, so a ParseException only abandons the current file,
		  // while any other exception leaves the loop and the remaining files are not read.
		  try
                {
			// Log the start of a new file being process
			LOG.info("Start processing file: " + source.toString());

			// Create metadata to validate the file
			MetaData metaData = new MetaData(sourceMetaData);
			// Each file gets its own MetaData and a fresh id, even though every file is built from
			// the same sourceMetaData.
			metaData.setId(RecordIdGenerator.nextId());

			DataSourcePropertiesReader.validateMetaDataSourceName(metaData,source);

           
                          
                        // The copy target is named from the metadata's received value: a value R
                        // gives NewPartsR.csv in the new-parts directory, and copyFile overwrites
                        // an existing file of that name because FileOutputStream truncates.
                        File newPartFile=  createNewPartsFileName(metaData.getMetaReceived());
                       
			        copyFile(source, newPartFile);
                       
                                // Pruning runs after the copy, so the new file counts toward the
                                // limit and is itself deleted if its name sorts first.
                                compareAndDeleteFiles();
                            
			
			// Create a record parser for this type of data source
			parser = this.factory.createRecordParser(source, metaData, this.sourceProcessMonitor, this.builder);

			// Tell builder we are about to being processing a new source
			this.builder.startNewSource(parser, metaData);

			in = new FileInputStream (source); 
            // The UTF-16 charset picks byte order from a byte-order mark; the reader wraps the
            // FileInputStream, so closing the reader closes both.
            reader = new BufferedReader(new InputStreamReader(in, "UTF-16"));

			// Read each record in the file...
			while ( (record = reader.readLine()) != null )
			{
                try
				{
                    
					// Blank lines are dropped here and never reach the builder.
					if (record.length() != 0 ){
						this.builder.addRecord(record);
                      
					}
				}
				catch (ParseException e)
				{
					// A record longer than 120 characters is logged as its first 120 characters
					// plus "..."; shorter records are logged whole.
					LOG.error("Error during record processing \nRecord is skipped, file:" + 
							source.getName() + "\nRecord: " + (record.length() > 120 ?
							record.substring(0, 120)+ "..." : record), e);
				}
			}
		}
		catch (ParseException e)
		{
			final String errorMessage = "Failed to process file: " + source.getAbsolutePath() + ". File skipped";
			LOG.error(errorMessage, e);
		}
		catch (Exception e)
		{
			// Unrecoverable error - rethrow
			final String errorMessage = "Failed to process file: " + source.getAbsolutePath();
			LOG.error(errorMessage, e);
			// Rethrowing leaves later files unread; the finally block still closes this file's
			// reader first.
			throw e;
		}
		finally
		{
		    //make sure  we close our files
            IOUtils.closeQuietly(reader);
         
		}
	}
        
        
	}
	
	
        
      
	
	/**
	 * 
	 * @param completeSource
	 * @throws Exception
	 */
	public void close (boolean completeSource) throws Exception
	{
		// Forwards the flag to the shared builder, which by now holds the records of every file
		// read through this instance.
		this.builder.complete(completeSource);
	}
	
	/**
	 * 
	 * @return the builder
	 */
	public IBuilder getBuilder()
	{
		return this.builder;
	}


        
     public static File createNewPartsFileName(String fileName) throws IOException
     {
      // Only the File object is built here; nothing exists on disk until copyFile writes it.
      final String path=ApplicationPropertiesReader.getNewPartsFeuPath();
     
      final String filePrefix = "NewParts";
    
      final String fileExtension = ".csv";
      return new File(path, filePrefix+fileName+fileExtension);

      
      
      }
      
      
     /**
      * Only one file is deleted per call: with five regular files present, the one whose name
      * sorts first is deleted and four remain. Directories are ignored, and a null listing, as
      * listFiles returns for a missing or unreadable directory, leaves everything in place.
      */
     public static void compareAndDeleteFiles()
      {
          // keep at most three files: delete the first one by name when there are more
        File dir = new File(ApplicationPropertiesReader.getNewPartsFeuPath());
        // lists regular files only
       File[] files = dir.listFiles(new FileFilter() {
 
            @Override
            public boolean accept(File pathname) {
                return pathname != null && pathname.isFile();
            }
        });
        if(files!=null && files.length >3)
        {
        ArrayList<File> fileSet = new ArrayList<File>();
        fileSet.addAll(Arrays.asList(files));
        Collections.sort(fileSet, new Comparator<File>() {
            public int compare(File o1, File o2) {
                
                // Plain String comparison orders by character code, so NewParts10.csv sorts before
                // NewParts9.csv.
                return o1.getName().compareTo(o2.getName());
            }
        }); 
        // The boolean result of delete is not checked; nothing is logged or thrown when it returns
        // false.
        fileSet.get(0).delete();  
            
        }
          
          
         
      }
     
     /**
      * Copies a file using channel transfers
      * 
      * @param in
      * @param out
      * @throws IOException
      */
     public static void copyFile(File in, File out) throws IOException 
      {
      
      FileChannel inChannel = new FileInputStream(in).getChannel();
      FileChannel outChannel = null;
      try
       {
        outChannel = new FileOutputStream(out).getChannel();
        // 64Mb - 32Kb per transfer
        int maxCount = (64 * 1024 * 1024) - (32 * 1024);
        // Each transfer asks for at most 67,076,096 bytes (64 MiB minus 32 KiB). A
        // 104,857,600-byte file takes two full transfers: 67,076,096 bytes, then 37,781,504.
        long size = inChannel.size();
        long position =0;
       while (position < size)
        {
          // transferTo can move fewer bytes than requested, so position advances by the count
          // actually moved and the loop repeats until it reaches size.
          position += inChannel.transferTo(position, maxCount, outChannel);
         }
        } 
        catch (IOException e)
          {
           throw e;
          }      
      finally 
        {
       // Both channels are closed here; an exception while closing is printed, not thrown, so it
       // cannot replace an exception raised by the copy.
       try 
        {
           if (inChannel != null) 
            {
          inChannel.close();
            }
               if (outChannel != null) 
                 {
          outChannel.close();
               }
         } catch (Exception e) {
          e.printStackTrace();
         }
        }
      
      }
      
      /**
       * Returns the input unchanged when its lowercase form contains "commit command", "source
       * complete event" or "posting took", otherwise null; a null value throws
       * NullPointerException at toLowerCase.
       */
      private static String process(String value){
        String newString = null;

        if((value.toLowerCase().contains("commit command")||
          value.toLowerCase().contains("source complete event")||
            value.toLowerCase().contains("posting took")))
        {
         newString = value;
        }
        
       else
        {
            newString = null;
        }

        return newString;
       
       }
      
      

}
