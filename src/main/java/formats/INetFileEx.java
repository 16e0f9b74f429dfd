package formats;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * INetFileEx, This class provides functions for uploading/retrieving files or directly documents from the web
 */
public class INetFileEx {
    ClientHttpRequest inr=null;
    String server;	// name of the site/server i.e. www.server.example
    String path;	// actual path to the script/page i.e. /cgi-bin/main.pl
    String userName; // name/password of the user for whom this search is executed (global to allow re-login)
    String password;
    String error="";
    String organism=""; // if a dialog is open that allows the user to choose an organism for searching, then this value is extracted here 
    String method="";
    long maxUpload=-1; // if a file upload dialog is found and in it a maximum file size is given, store it here
    FileEx localFile;

    /**
     * Initialize the class kind of like a browser connecting to a website
     * @param server Webserver name
     * @param path Path to a file/folder on the webserver
     */
    public INetFileEx(String server,  String path){
        this.server=server;
        if (StringEx.indexOfCaseFree(this.server, "http")==-1) this.server="http://"+server;
        if (this.server.charAt(this.server.length()-1)!='/'){
            this.server+="/"; 
        }
        this.path=path;
        // the server already ends with a slash, so drop a leading one from the path
        if (this.path.charAt(0)=='/')this.path=new String(this.path.substring(1));
        try{
        inr = new ClientHttpRequest(this.server+this.path);
        } catch (Exception e){
        // On failure, inr stays null, and run then returns "".
        e.printStackTrace(); error = "Error: " + e.toString();};
    }

    /**
     * Failures are only printed, so a missing parameter shows up only in the server's response.
     */
    public void setParam(String name, String value){
    try {inr.setParameter(name, value);} catch (Exception e){e.printStackTrace();};
    }

    public void SetLocalFile(FileEx fe){
    localFile=fe;
    }

    public String run(){
        return run('\n');
    }
    
    
    /**
     * Execute the webrequest e.g. a file upload or any kind of complex posting
     * @param separation character appended after each line of the response
     * @return Result of the operation, in case of a GET method, where the return type is a regular html page, this can also be retrieved with this function.
     */
    public String run(char separation){
        InputStream is = null;
        if (inr == null) return "";
        try {
            is = inr.post();
        } catch (IOException ioe) {
            error = "Error: " + ioe.toString();
        }
        // Connection failures leave the reason in error and return "".
        if (is == null) return "";

        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        StringBuilder resp = new StringBuilder();
        try {
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                // separation is appended after every line, including the last one.
                resp.append(inputLine).append(separation);
            }
            in.close();
        } catch (IOException ex){
            // On a read error, the partial response read so far is both recorded in error and
            // returned.
            error="Error: " +ex.toString() +" " + resp;
            return resp.toString();
        }
        return resp.toString();
    }

}
