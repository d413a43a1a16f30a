# Stand-in for the SCSI tools of a tape library (no device here): shared by the
# SCSI_* scripts beside it. Reads the simulated device file named by -d; an
# 'error' line there is a system error (exit 1), a 'check' line a check condition
# (exit 2) of the tools that ask the device's condition.
tool=$(basename "$0")
dev=
while [ $# -gt 0 ]; do [ "$1" = -d ] && dev=$2; shift; done
[ -r "$dev" ] || { echo "$tool: $dev: [6] No such device or address"; exit 1; }
condition() {
  err=$(sed -n 's/^error //p' "$dev")
  [ -n "$err" ] && { echo "$tool: $err"; exit 1; }
  chk=$(sed -n 's/^check //p' "$dev")
  [ -n "$chk" ] && { echo "$tool:0x02:$chk"; exit 2; }
}
# Prints the lines of one kind, in the tools' colon format.
out() { sed -n "s/^$1 //p" "$dev"; exit 0; }
