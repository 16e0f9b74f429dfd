/*
 * Splits one file path into static directory, base name and extension fields, and offers helpers
 * that read them, plus standalone utilities for finding, listing, moving, copying and deleting
 * files. The constructor calls disectFullPath, which fills localPath (ending in a separator when
 * the path had one), title and ext. getFileName, getFullPath, getFileSize, delete() and split
 * rebuild the path from those fields, so one of the two must run first. All that state is static,
 * so every FileEx instance and every static caller sees the most recent path. closeDir(String) and
 * openDir(String) briefly swap localPath and then restore it.
 */
package formats;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * This class contains many operations on files and directories
 */
public class FileEx {
    static String remotePath;
    static String localPath;
    static String server;
    static String page;
    static String title;						// consists only of the name of the file without path and extension e.g. example, another...
    static String ext;							// consists only of the extention of the file e.g. txt, fa, tex...
    /**
     * Set by the constructor to the result of disectFullPath, so false means the static path
     * fields may still hold values from an earlier call.
     */
    static boolean init;
    
    /**
     * Null until a FileEx is constructed; each construction replaces it with a new filter for .ams
     * files.
     */
    public static FileFilter amsFilter = null ; 
    /**
     * Holds the lowercased extensions of the latest listFiles call; that call's filter reads this
     * shared field when it runs.
     */
    private static HashSet<String> extensions = new HashSet<String>();
    
    /**
     * Takes the text after the last dot of the name only, so dots in directory names are ignored:
     * archive.tar.gz gives gz and README gives an empty string. The name .bashrc splits into an
     * empty part and bashrc, so it gives bashrc.
     */
    public static String getCurrentFileExtension(File in){
    String[] tmp = in.getName().split("[.]");
    if (tmp.length>1) return tmp[tmp.length-1];
    return "";
    }
    
   
    
    /**
     * Returns the first entry that names an existing directory, or null when none does; an entry
     * whose check throws is skipped like a non-directory.
     */
    public static File getDirFromArray(String[] potentialDirs){
        for (String pd : potentialDirs){
            try{
                File d = new File(pd);
                if (!d.isDirectory()) continue;
                return d;   
            } catch (Exception e){}
        }
        return null;
    }
    
    /**
     * Reading wants an entry that exists and writing wants one that is writable; each returns the
     * first match or null.
     */
    public static File getFileFromArray(String[] potentialFiles, boolean read){
        if (read) return getFileForReading(potentialFiles);
        else return getFileForWriting(potentialFiles);
    }
    
    /**
     * File.canWrite is false for a path that does not exist yet, so only an existing writable file
     * or directory can be returned, never a new file to be created.
     */
    protected static File getFileForWriting(String[] potentialFiles){
        for (String pf : potentialFiles){
            try{
                File f = new File(pf);
                if (!f.canWrite()) continue;
                return f;   
            } catch (Exception e){}
        }
        return null;
    }
    
    /**
     * exists() is also true for directories, so a directory entry can be returned as the file to
     * read.
     */
    protected static File getFileForReading(String[] potentialFiles){
        for (String pf : potentialFiles){
            try{
                File f = new File(pf);
                if (!f.exists()) continue;
                return f;   
            } catch (Exception e){}
        }
        return null;
    }
    
    /**
     * Pass a file string (path to a file) to initialize the FileEx
     * @param filePath 
     */
    public FileEx(String filePath){
		// Sets the shared static fields rather than instance state; retainBorder true makes
		// localPath end with a separator whenever the path contained one.
		if (disectFullPath(filePath,  true)) init=true;	
		else init=false;
                amsFilter = new FileFilter(){
          @Override
          public boolean accept(File pathname){      
              // Only regular files pass, and the .ams test runs on the whole path string, not on
              // the file name alone.
              if (pathname.isFile() && StringEx.indexOfCaseFree(pathname.toString(), ".ams")!=-1) return true;
              return false;
          }
        };
        
    }


/**
 * Split a fullPath (path to a file with file on the end) to its two core parts: path and filename
 * @param filePath must be the path and filename of the file to be used (e.g. /usr/Desktop/file.txt)  
 * @param retainBorder Decide whether you want to append a / (Unix) / \ (Windows) at the end of "path" (in case there is none)
 * @return possible exceptions return false
 */
    public static boolean disectFullPath(String filePath, boolean retainBorder){
    // The last dot and the last separator decide the case: a dot means the text after it is the
    // extension, and a separator means the text before it is the directory.
    int epos = filePath.lastIndexOf('.');
    int lpos = filePath.lastIndexOf(File.separatorChar);
    try {
            if (epos>-1){
                    if (lpos>-1){
                            // Example: /usr/Desktop/file.txt gives localPath /usr/Desktop/ once
                            // closeDir adds the separator, title file and ext txt.
                            localPath=new String(filePath.substring(0,lpos));
                            if (retainBorder) closeDir();
                            title =new String(filePath.substring(lpos+1, epos));
                            ext =new String(filePath.substring(epos+1));
                            return true;
                    }
                    else {
                            // A bare name such as file.txt leaves localPath empty. closeDir is not
                            // called here because it reads the last character, which an empty
                            // string lacks. title starts at index 0 because lpos is -1.
                            localPath="";
                            title =new String(filePath.substring(lpos+1, epos));
                            ext =new String(filePath.substring(epos+1));
                            return true;
                    }
            }
            else {
                    // With no dot, an empty filePath makes charAt(-1) throw, and the catch turns
                    // that into false.
                    char last = filePath.charAt(filePath.length()-1);
                    if (last!=File.separatorChar){
                            // Example: /usr/bin/ls gives localPath /usr/bin/, title ls and an
                            // empty ext. A name with neither a dot nor a separator returns false
                            // and leaves the fields unchanged.
                            if (lpos>-1){
                                    localPath=new String(filePath.substring(0,lpos));
                                    if (retainBorder) closeDir();
                                    title =new String(filePath.substring(lpos+1));
                                    ext="";
                                    return true;
                            }
                            else return false;
                    }
                    else {
                            if (lpos>-1){
                                    // A trailing separator, as in /usr/bin/, is cut off here and
                                    // closeDir adds it back, leaving title and ext empty.
                                    localPath=new String(filePath.substring(0,lpos));
                                    if (retainBorder) closeDir();
                                    title="";
                                    ext="";
                                    return true;
                            }
                            else return false;
                    }
            }
                    
    } catch (Exception e){return false;}

    }

/**
 * Get the full filename e.g. full.txt (not /usr/Desktop/full.txt)
 * @return  filename e.g. full.txt (not /usr/Desktop/full.txt)
 */
    public static String getFileName(){
            // Puts the dot back only when there is an extension: title file with ext txt gives
            // file.txt, and with an empty ext just file.
            if (ext!=null && ext.length()>0) return title+"."+ext;
            else return title;
    }

/**
 * Get the local path (path excluding a filename e.g. it returns /usr/Desktop for /usr/Desktop/full.txt
 * @return returns only the path without the filename (the filename can be retrieved by using getFileName())
 */
    public static String getLocalPath(){
    return localPath;		
    }



/**
 *  If a string is passed into this function, the function is evaluated on this string. Otherwise directly on the local path produced during initialization
 * @param in an optional input that it operated on and then returned (if it remains a valid path)
 * @return Get a valid path with Filerseperator at the end
 */
    public static String closeDir(){
    // Mutates the static localPath. It must be non-empty, because charAt(length-1) on an empty
    // string throws.
    char last = localPath.charAt(localPath.length()-1);
    if (last!=File.separatorChar) localPath+=File.separatorChar; // append / to the end
    return localPath;
    }

    public static String closeDir(String in){
    // Null and empty input come back unchanged instead of reaching charAt. Otherwise the stored
    // localPath is swapped out, closed and restored, so only the returned copy changes.
    if (in==null || in.length()<1) return in;
    String bu = localPath;
    localPath=in;
    closeDir();
    String ret = localPath;
    localPath=bu;
    return ret;
    }

/**
 *  If a string is passed into this function, the function is evaluated on this string. Otherweise directly on the local path produced during initialization
 * @param in an optional input that is operated on and then returned (if it remains a valid path)
 * @return  Remove the filedivider
 */
    public static String openDir(){
    // Removes at most one trailing separator from the static localPath, which must be non-empty.
    char last = localPath.charAt(localPath.length()-1);
    if (last==File.separatorChar) localPath=new String(localPath.substring(0,localPath.length()-1));
    return localPath;
    }

    public static String openDir(String in){
        // Input of three characters or fewer returns null rather than being trimmed, so C:\ yields
        // null. Longer input is trimmed with the same swap-and-restore as closeDir(String).
        if (in==null || in.length()<=3) return null;
        String bu = localPath;
        localPath=in;
        openDir();
        String ret = localPath;
        localPath=bu;
        return ret;
    }
    
    /**
     * Deletes depth first, because File.delete refuses a non-empty directory, so each child is
     * emptied before dir itself. A plain file is simply deleted, and failed deletes are ignored.
     */
    public static void deleteDir(File dir) {
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            
            for (File f : files) {
                if(!f.getName().equals(".") && !f.getName().equals("..")) {
                    if (f.isDirectory()) {                        
                        deleteDir(f);
                    }
                    else {
                        f.delete();
                    }
                }
            }
        }
        dir.delete();
    }
    
    /**
     * Deletes direct children whose lowercased absolute path ends with ext. ext itself is not
     * lowercased and needs its own dot, since txt also matches a name like notatxt. A missing or
     * non-directory dir does nothing.
     */
    public static void delete(File dir, final String ext) {
        if (dir==null || !dir.exists() || !dir.isDirectory()) return;
        
        File[] del = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname.getAbsolutePath().toLowerCase().endsWith(ext))
                    return true;
                return false;
            }
        });
        for (File d : del) {
            d.delete();
        }
    }
    
    /**
     * Keeps subdirectories whose names contain no dot; File.listFiles returns null when dir is not
     * a readable directory.
     */
    public static File[] listDirectories(File dir) {
        File[] dirs = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if (pathname.isDirectory() && !pathname.getName().contains("."))
                    return true;
                return false;
            }
        });
        return dirs;
    }

    public static String getFullPath(){
    // closeDir(String) adds the separator without touching localPath. With an empty localPath from
    // file.txt, it returns the empty string and the result is the bare relative name.
    return closeDir(localPath)+ getFileName();
    }

    /**
     * File.length gives 0 both for an empty file and for a file it cannot size, so zero triggers
     * counting the characters read through a FileReader. That counts decoded characters, not
     * bytes. Missing files and read errors give 0.
     */
    public static long getFileSize(){
    File f = new File (getFullPath());
    if (f.exists()){
        long tmp = f.length();
        if (tmp>0) return tmp;
        else {
            try {
            tmp=0;
            FileReader fr = new FileReader(f);
            while(fr.read()!=-1)tmp++;
            fr.close();
            return tmp;
            } catch (Exception e){return 0;}
        }
        }
    else return 0;
    }

    
    /**
     * Reads the whole current file into memory, dropping its first line and all empty lines. It
     * then writes parts named title_1.ext, title_2.ext and so on beside it, each starting with
     * AmsResults.getHeader(). Returns the paths written: a read failure returns an empty list, and
     * a write failure returns the parts finished before it.
     */
    public static ArrayList<String> split(long maxSize){ // in bytes
        ArrayList<String> files = new ArrayList<String>();
        // first read the selected file fully to memory
                BufferedReader in;
                ArrayList<String> lines = new ArrayList<String>();
                try {
                in = new BufferedReader(new FileReader(new File(getFullPath())));
                String inputLine;
                //skip the header
                inputLine = in.readLine();//header
                while ((inputLine = in.readLine()) != null){
                    // Empty lines are dropped, so they neither land in a part nor count toward its
                    // size.
                    if (inputLine==null || inputLine.length()<=0) continue;
                    lines.add(inputLine);
                }
                in.close();
                } catch (FileNotFoundException fnf){return files;}
                catch (IOException ex){return files;}

                // start writing to the filesystem
                // generate a header
                long curFileSize = 0;
                int fc=1;
                String fp="";
                new AmsResults();
                try {
                // localPath already ends with a separator when the original path had one; for
                // example, /data/run.ams gives /data/run_1.ams.
                fp = localPath + title + "_" + Integer.toString(fc++) + "." +ext; 
                BufferedWriter out = new BufferedWriter(new FileWriter(new File(fp)));
                out.write(AmsResults.getHeader());
                // Sizes are counted as default-charset bytes plus one for each line break.
                curFileSize+=(AmsResults.getHeader()+"\n").getBytes().length;
                out.newLine();

          
                    for (int i=0; i<lines.size(); i++){
                        // Rolls over when the next line plus its line break would pass maxSize.
                        // Example with maxSize 100, a header counted as 21 and lines counted as
                        // 41: 21+41 gives 62, and the next line would give 103. So a new part
                        // starts, holding the header and that line at 62. A line longer than
                        // maxSize still gets a part of its own, which then exceeds maxSize.
                        if (curFileSize + lines.get(i).getBytes().length + 1 >maxSize){ // 1 for \n
                            out.close();
                            files.add(fp);
                            fp = localPath + title + "_" + Integer.toString(fc++) + "." +ext;
                            out = new BufferedWriter(new FileWriter(new File(fp)));
                            out.write(AmsResults.getHeader());  
                            curFileSize=(AmsResults.getHeader()+"\n").getBytes().length;
                            out.newLine();
                            out.write(lines.get(i));      
                            curFileSize+=(lines.get(i)+"\n").getBytes().length;
                            out.newLine();
                        }
                        else {
                            out.write(lines.get(i));
                            out.newLine();
                            curFileSize+=lines.get(i).getBytes().length + 1;
                        }
                    }
                out.close();
                // The last part is always listed, so with no data lines the result is one part
                // holding only the header.
                files.add(fp);
                } catch (FileNotFoundException fnf){return files;}
                catch (IOException ex){return files;}
                return files;
        
    }

    
    
    /**
     * Deletes the file at getFullPath and passes on the result of File.delete.
     */
    public static boolean delete(){
    File f = new File (getFullPath());
    return f.delete();
    }

    
    /**
     * Checks plain, case-sensitive suffixes of the absolute path without a dot. So gz also covers
     * .tar.gz, and a directory whose name ends in zip passes too. Returns null when dir cannot be
     * listed.
     */
    public static File[] listZipFiles(File dir) {
        File[] zipFiles = dir.listFiles(new FileFilter(){
            @Override
            public boolean accept(File pathname) {
                if (pathname.getAbsolutePath().endsWith("zip")||pathname.getAbsolutePath().endsWith("rar")
                        ||pathname.getAbsolutePath().endsWith("tar")||pathname.getAbsolutePath().endsWith("tgz")
                        ||pathname.getAbsolutePath().endsWith("gz"))
                    return true;
                return false;
            }
        });
        return zipFiles;
    }
    
    /**
     * Moves with File.renameTo into an existing targetDir and returns the new File, or null when
     * targetDir is missing or the rename fails.
     */
    public static File moveFile(File before, File targetDir) {
        if (!targetDir.exists()) return null;
        File moveTo = new File(targetDir.getAbsolutePath()+File.separatorChar+before.getName());
        if (!moveTo.exists()) {
            if (before.renameTo(moveTo))
                return moveTo;
        } else {
            // On a name clash, a number is inserted before the last dot of the absolute path until
            // a free name is found; report.txt first becomes report1.txt.
            int i = 1;
            String name = "";
            while(moveTo.exists()) {
                name = moveTo.getAbsolutePath();
                if (name.contains(".")) {
                    int epos = name.lastIndexOf(".");
                    String b4 = new String(name.substring(0, epos));
                    String after = new String(name.substring(epos));
                    name = b4+Integer.toString(i)+after;
                } 
                else 
                    name += Integer.toString(i);
                moveTo = new File(name);
            }
            if (before.renameTo(moveTo))
                return moveTo;
        }
        return null;
    }
    
    
    /**
     * The result of mkdirs is ignored, so true comes back even when the directory already existed
     * or was not created; only an exception gives false.
     */
    public static boolean createDir(String path) {
        try {
            File inputDir = new File(path);
            inputDir.mkdirs();
            return true;
        } catch (Exception e){
            System.err.println("Error: " + e.getMessage());
            return false;
        }
    }
    
    /**
     * Copies in 1024-byte chunks and overwrites dtFile. Failures are printed rather than thrown,
     * so the caller gets no signal.
     */
    public static void copyfile(File srFile, File dtFile){
      try{
          
          InputStream in = new FileInputStream(srFile);

          //For Overwrite the file.
          OutputStream out = new FileOutputStream(dtFile);

          byte[] buf = new byte[1024];
          int len;
          while ((len = in.read(buf)) > 0){
            out.write(buf, 0, len);
          }
          in.close();
          out.close();
      }
      catch(Exception e){
        e.printStackTrace();
      }
    }
    
    /**
     * Matches the text after the last dot of the lowercased name against the lowercased exts, so
     * Data.TXT matches txt. With includeSubfolders, directories also pass the filter so the
     * recursion can enter them; otherwise only direct children are returned.
     */
    public static HashSet<File> listFiles(File initialDir, String[] exts, final boolean includeSubfolders) {
        extensions  = new HashSet<String>();
        for (int i=0; i<exts.length; i++) extensions.add(exts[i].toLowerCase());
        FileFilter ff = new FileFilter(){
            @Override
            public boolean accept(File pathname) {
                if (includeSubfolders && pathname.isDirectory())
                    return true;
                String[] tarr = pathname.getName().toLowerCase().split("[.]");
                if (tarr.length > 1 && extensions.contains(tarr[tarr.length-1]))
                    return true;
               return false;
            }
        };
        if (includeSubfolders) {
            HashSet<File> ret = new HashSet<File>();
            ret =  listFilesAndSubDirs(initialDir, ret, ff);
            return ret;
        } else {
            HashSet<File> files = new HashSet<File>();            
            for (File f : initialDir.listFiles(ff))
                files.add(f);
            return files;
        }
    }
    
    /**
     * Adds files to the given set and returns that same set; directories are only descended into,
     * never added. A non-directory start is added without passing through the filter, so a single
     * file is returned whatever its extension.
     */
    public static HashSet<File> listFilesAndSubDirs(File initial, HashSet<File> files, FileFilter ff) {     
        if (initial.isDirectory()) {
            File[] tmp = initial.listFiles(ff);
            for (File f : tmp)
                listFilesAndSubDirs(f, files, ff);
            return files;
        } else {
            files.add(initial);
        }
       return files;
    }
    
}
